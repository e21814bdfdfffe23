/*
 * Holds the state of one wheel of a 30-contact rotor machine: a wiring permutation, blocking pins,
 * position, ring offset, core offset and core orientation, all set and read through plain
 * accessors. The wiring and pins arrays are stored by reference, so a caller that passes an array
 * shares it with the rotor. getRotorReversWiring inverts the wiring by searching it.
 */
package weltelio.api;

public class Rotor_model {

    /**
     * Size of the wiring and pins arrays; contact indices passed to the lookups must lie in 0 to
     * pocetKontaktov - 1.
     */
    protected static final int pocetKontaktov = 30;

    private int rotorLabel;
    private int coreLabel;
    private int position;
    private int ringPosition;
    private int direction;//1 alebo -1, smer otacania
    private boolean[] pins;
    private int[] wiring;
    private int orientation;
    private int core;

    public Rotor_model(){
        // Delegates with null arrays, then allocates fresh all-false pins and all-zero wiring
        // below, so a rotor built this way never holds null arrays.
        this(0,0,0 ,0 ,0,0,null,0,null);
        this.pins = new boolean[pocetKontaktov];
        this.wiring = new int[pocetKontaktov];
        for(int i = 0; i < pocetKontaktov; i++){
            pins[i] = false;
            wiring[i] = 0;
        }
    }

    public Rotor_model(int label, int coreLabel, int position, int direction, int ringPosition, int orientation,
                       int[] wiring, int core, boolean[] pins){
        this.core = core;
        this.coreLabel = coreLabel;
        this.rotorLabel = label;
        this.position = position;
        this.ringPosition = ringPosition;
        this.direction = direction;
        this.orientation = orientation;
        // Keeps the caller's arrays; null arguments leave these fields null.
        this.pins = pins;
        this.wiring = wiring;
    }

    /**
     * Zeroes position, core, ring and orientation, but leaves wiring, pins, direction and labels
     * unchanged.
     */
    public void setNulValues(){
        setPosition(0);
        setCore(0);
        setRing(0);
        setCoreOrientation(0);
    }

    public void setDirection(int direction){
        this.direction = direction;
    }

    public void setCoreOrientation(int orientation){
        this.orientation = orientation;
    }

    public void setRotorWiring(int[] wiring){
        this.wiring = wiring;
    }

    public void setRotorMirroredWiring(int[] wiring){
    }

    public void setBlockingPin(int position, boolean pin){
        pins[position] = pin;
    }

    public void setBlockingPins(boolean[] pins){
        this.pins = pins;
    }

    public void setPosition(int position){
        this.position = position;
    }

    public void setCore(int core){
        this.core = core;
    }

    public void setRing(int toPosition){
        this.ringPosition = toPosition;
    }

    public int getLabel(){
        return rotorLabel;
    }

    public int getCoreLabel(){
        return coreLabel;
    }

    public int getPosition(){
        return position;
    }

    public int getDirection(){
        return direction;
    }

    public int getCoreOrientation(){
        return orientation;
    }

    public int getRotorWiring(int position){
        return wiring[position];
    }//getRotorWiring

    /**
     * Inverse of getRotorWiring found by linear search: returns the first i with wiring[i] ==
     * znak, so if wiring[4] is 7, input 7 gives 4. If znak is not in the array, the search runs
     * past the end and throws ArrayIndexOutOfBoundsException.
     */
    public int getRotorReversWiring(int znak){
        int i = 0;

        while (znak != wiring[i]){
            i++;
        }

        return i;
    }//getRotorReversWiring

    public int getRotorMirroredWiring(int position){
        throw new UnsupportedOperationException();
    }

    public int getRotorReversMirroredWiring(int znak){
        throw new UnsupportedOperationException();
    }

    public int getCore(){
        return core;
    }

    public boolean getBlockingPin(int position){
        return pins[position];
    }

    public int getRing(){
        return ringPosition;
    }

}//class Rotor_model
