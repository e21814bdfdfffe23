package weltelio.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Ten wheels indexed 0-9 in rot. poradieRotorov gives the 1-based wheel label in each drum slot,
 * and poradieJadier the 1-based label of the wheel whose wiring serves that slot. A slot's
 * position, ring, core and orientation come from one wheel, but its wiring can come from another.
 */
public class Drum implements Wheel_wiring {

    public enum Seria { K3, K6 }
    public enum rotor_type { PROTON1, PROTON2 }

    //kolkych rotorov sa v bubne v skutocnom M-125 nachadza
    private static final int numberOfRotors = 10;
    /**
     * Entries are 1-based labels 1-10; every use subtracts 1 before indexing rot.
     */
    private int[] poradieRotorov;
    private int[] poradieJadier;
    //referencie na rotory v bubne
    public Rotor_model[] rot;
    //aktualne zapojenie rotorov
    private Seria usingSeria;
    private rotor_type usingRotorType;

    private List<Integer> al_helper = new ArrayList<>(numberOfRotors);
    /**
     * Shared scratch array for isAllowedOrder, cleared at the start of each check.
     */
    private boolean[] tester = new boolean[numberOfRotors];

    /**
     * Default constructor, create M125 drum with PROTON-I RTypes.
     */
    public Drum(){
        rot = new Rotor_model[numberOfRotors];
        poradieRotorov = new int[numberOfRotors];
        poradieJadier = new int[numberOfRotors];
        for(int i = 0; i < numberOfRotors; i++){
            rot[i] = new Rotor_model();
            poradieRotorov[i] = i+1;
            poradieJadier[i] = i+1;
        }//initial
        // Must run after rot is filled, since it dereferences rot[label - 1].
        setDirection(poradieRotorov);
        ChangeSeria(Seria.K6, 1);
        ChangeRotorType(rotor_type.PROTON1);
    }

    /**
     * Create drum with custom wiring and rotor type.
     *
     * @param s set version of wiring
     * @param rt set type of core in rotors
     */
    public Drum(Seria s, rotor_type rt){
        rot = new Rotor_model[numberOfRotors];
        poradieRotorov = new int[numberOfRotors];
        poradieJadier = new int[numberOfRotors];
        for(int i = 0; i < numberOfRotors; i++){
            rot[i] = new Rotor_model();
            poradieRotorov[i] = i+1;
            poradieJadier[i] = i+1;
        }//initial
        setDirection(poradieRotorov);
        ChangeSeria(s, 1);
        ChangeRotorType(rt);
    }

    /**
     * get used rotor type.
     *
     * @return number of used rotor type.
     */
    public int GRT(){
        // Maps PROTON1 to 1 and PROTON2 to 2. Both constructors set the type, so the switch never
        // sees null.
        int out = 1;
        switch (usingRotorType){
            case PROTON1: out = 1;break;
            case PROTON2: out = 2;break;
        }
        return out;
    }

    /**
     * Change wiring of wheels - Series 3 or 6.
     *
     * @param s wiring to use
     * @param operator 0 - zero-plug, 1 - use setup (core - ring - position)
     */
    public void ChangeSeria(Seria s, int operator){
        usingSeria = s;
        switch (usingSeria){
            case K3:
                // Wiring goes to wheels by physical index i, not by slot. Each table row holds
                // [1-based target contact, pin flag]. Targets are stored 0-based, and only a flag
                // of exactly 1 sets a pin.
                for(int i = 0; i < numberOfRotors; i++) {
                    int[] pole = new int[Rotor_model.pocetKontaktov];
                    boolean[] piny = new boolean[Rotor_model.pocetKontaktov];
                    for(int j = 0; j < Rotor_model.pocetKontaktov; j++){
                        pole[j] = wiring_3K[i][j][0] - 1;
                        if(wiring_3K[i][j][1] == 1){
                            piny[j] = true;
                        }
                        else{
                            piny[j] = false;
                        }//set move
                    }
                    rot[i].setRotorWiring(pole);
                    rot[i].setBlockingPins(piny);
                    // Only operator 0 zeroes position, core, ring and orientation; any other value
                    // keeps the current settings.
                    if(operator == 0)rot[i].setNulValues();
                }
                break;
            case K6:
                for(int i = 0; i < numberOfRotors; i++) {
                    int[] pole = new int[Rotor_model.pocetKontaktov];
                    boolean[] piny = new boolean[Rotor_model.pocetKontaktov];
                    for(int j = 0; j < Rotor_model.pocetKontaktov; j++){
                        pole[j] = wiring_6K[i][j][0] - 1;
                        if(wiring_6K[i][j][1] == 1){
                            piny[j] = true;
                        }
                        else{
                            piny[j] = false;
                        }//set move
                    }
                    rot[i].setRotorWiring(pole);
                    rot[i].setBlockingPins(piny);
                    if(operator == 0)rot[i].setNulValues();
                }
                break;
            default:
                throw new UnsupportedOperationException("Unknown version of wheel-wiring.");
        }
    }

    public String getUsingRS(){
        return usingSeria.toString();
    }

    /**
     * Set new cores order.
     *
     * @param CoreOrder setup to process.
     */
    public boolean changeCores(int[] CoreOrder){
        if(isAllowedOrder(CoreOrder)){
            // Stores the caller's array itself, so later changes to it alter the drum. On a
            // rejected order nothing changes.
            poradieJadier = CoreOrder;
            return true;
        }//check
        else return false;
    }

    /**
     * set up new wheel's order
     *
     * @param poradie of wheels
     */
    public void ChangeOrder(int[] poradie){
        // Not validated here, unlike setNewRotorOrder. A label outside 1-10 throws inside
        // setDirection.
        poradieRotorov = poradie;
        setDirection(poradie);
    }

    /**
     * change used rotor_type.
     *
     * @param rt type of used rotor and core
     */
    public void ChangeRotorType(rotor_type rt){
        usingRotorType = rt;
        // PROTON1 also zeroes every wheel's position, not only its core settings. PROTON2 keeps
        // all current values.
        if(rt == rotor_type.PROTON1)
            for(int i = 0; i < numberOfRotors; i++)
                rot[i].setNulValues();
    }

    public String getUsingRT(){
        return usingRotorType.toString();
    }

    /**
     * Crypt message with actual settings.
     *
     * @param vstup Label of entering letter (0 - 29)
     * @return letter in code
     */
    public int Crypt(int vstup){
        // Input must be 0-29. It is shifted by 3 here and back by 3 at the end, so 28 enters as 1,
        // and a result of 1 leaves as 28. Slots run from 9 down to 0.
        int aktual = (vstup + 3) % Rotor_model.pocetKontaktov;
        for(int i = numberOfRotors - 1; i >= 0; i--){
            int j = poradieRotorov[i];
            int k = poradieJadier[i];
            k--;
            j--;
            aktual += rot[j].getPosition();
            aktual += rot[j].getRing();
            aktual -= rot[j].getCore();
            // Needs position, ring and core in 0-29. The sum then lies in -29..87, and adding 30
            // keeps Java's % non-negative.
            aktual = (aktual + Rotor_model.pocetKontaktov) % Rotor_model.pocetKontaktov;//correction
            switch (rot[j].getCoreOrientation()){
                case 0:  aktual = rot[k].getRotorWiring(aktual); break;
                // Orientation 1 mirrors the contact (7 becomes 23, 0 stays 0), applies the wiring,
                // then mirrors back. Any orientation other than 0 or 1 skips the wiring for that
                // slot.
                case 1:  if(aktual != 0) aktual = Rotor_model.pocetKontaktov - aktual;
                    aktual = rot[k].getRotorWiring(aktual);
                    if(aktual != 0) aktual = Rotor_model.pocetKontaktov - aktual;
                    break;
            }
            aktual += rot[j].getCore();
            aktual -= rot[j].getRing();
            aktual -= rot[j].getPosition();
            // The value here lies in -58..29, so adding 60 keeps the remainder non-negative.
            aktual = (aktual + 2 * Rotor_model.pocetKontaktov) % Rotor_model.pocetKontaktov;//correction
        }//loop-in
        aktual = (aktual - 3 + Rotor_model.pocetKontaktov) % Rotor_model.pocetKontaktov;
        return aktual;
    }

    /**
     * decrypt message with actual settings.
     *
     * @param vstup Label of entering letter.
     * @return letter in decode form.
     */
    public int CryptReverse(int vstup){
        // Exact inverse of Crypt under the same settings. Slots run 0 to 9, and each step uses the
        // inverse wiring lookup, so Crypt and CryptReverse undo each other.
        int aktual = (vstup + 3) % Rotor_model.pocetKontaktov;
        for(int i = 0; i < numberOfRotors; i++){
            int j = poradieRotorov[i];
            int k = poradieJadier[i];
            k--;
            j--;
            aktual += rot[j].getPosition();
            aktual += rot[j].getRing();
            aktual -= rot[j].getCore();
            aktual = (aktual + Rotor_model.pocetKontaktov) % Rotor_model.pocetKontaktov;//correction
            switch (rot[j].getCoreOrientation()){
                case 0: aktual = rot[k].getRotorReversWiring(aktual); break;
                case 1: if(aktual != 0) aktual = Rotor_model.pocetKontaktov - aktual;
                    aktual = rot[k].getRotorReversWiring(aktual);
                    if(aktual != 0) aktual = Rotor_model.pocetKontaktov - aktual;
                    break;
            }
            aktual += rot[j].getCore();
            aktual -= rot[j].getRing();
            aktual -= rot[j].getPosition();
            aktual = (aktual + 2 * Rotor_model.pocetKontaktov) % Rotor_model.pocetKontaktov;//correction
        }//loop-back
        aktual = (aktual - 3 + Rotor_model.pocetKontaktov) % Rotor_model.pocetKontaktov;
        return aktual;
    }

    /**
     * After crypting/decrypting, drum's wheels move.
     */
    public void WheelStepping(){
        // Two independent chains: even i walks slots 8, 6, 4, 2, 0 and steps forward; odd i walks
        // slots 1, 3, 5, 7, 9 and steps backward. In each chain, wheels step in turn up to and
        // including the first one whose pin is set; every wheel after it holds. Slots 8 and 1
        // therefore step on every call.
        boolean pin_parny = false;
        boolean pin_neparny = false;
        for(int i = 0, j = numberOfRotors - 1; i < numberOfRotors; i++){
            int k;
            switch (i%2){
                case 0 :
                    k = poradieRotorov[j - i - 1];
                    k--;
                    if(!pin_parny) {
                        //pin detection
                        if(rot[k].getBlockingPin
                                ((rot[k].getPosition() + 20 + rot[k].getRing()) % Rotor_model.pocetKontaktov))
                            pin_parny = true;
                        //step
                        if(rot[k].getPosition() == Rotor_model.pocetKontaktov-1) rot[k].setPosition(0);//cut
                        else rot[k].setPosition(rot[k].getPosition() + 1);
                    }
                    break;
                case 1 :
                    k = poradieRotorov[i];
                    k--;
                    if(!pin_neparny) {
                        //pin detection
                        if(rot[k].getBlockingPin
                                ((rot[k].getPosition() + 17 + rot[k].getRing()) % Rotor_model.pocetKontaktov))
                            pin_neparny = true;
                        //step
                        if(rot[k].getPosition() == 0) rot[k].setPosition(Rotor_model.pocetKontaktov - 1);//cut
                        else rot[k].setPosition(rot[k].getPosition() - 1);
                    }
                    break;
            }
        }
    }

    /**
     * Entries at even indices (the 1st, 3rd, ...) get -1, and those at odd indices get +1.
     */
    public void setDirection(int[] poradie){
        int j = 1;
        for(int i : poradie){
            i--;
            switch (j%2){
                case 0 : rot[i].setDirection(1); break;
                case 1 : rot[i].setDirection(-1); break;
            }
            j++;
        }
    }

    /**
     *Give actual wheels position in numeric form.
     *
     * @return actual setup of drum
     */
    public Integer[] getActualPosition(){
        // Listed in slot order, not by wheel index.
        Integer[] actual = new Integer[numberOfRotors];
        int j = 0;
        for(int i : poradieRotorov) {
            i--;
            actual[j] = rot[i].getPosition();
            j++;
        }
        return actual;
    }

    public void setNewRotorPosition(int label, int newPosition){
        // label is a 0-based index into rot, not a slot.
        rot[label].setPosition(newPosition);
    }

    public void setNewRotorPositions(int[] newPositions){
        // Indexed by slot, as getActualPosition reports: the wheel in slot i takes entry i.
        for(int i = 0; i < numberOfRotors; i++){
            rot[poradieRotorov[i] - 1].setPosition(newPositions[i]);
        }
    }

    public boolean setNewRotorOrder(int[] newOrder){
        // Stores the caller's array. Unlike ChangeOrder, wheel directions are not reassigned.
        if(isAllowedOrder(newOrder)){
            poradieRotorov = newOrder;
            return true;
        }
        else return false;
    }

    /**
     * Order check using a list of allowed labels.
     *
     * @deprecated replaced by {@link #isAllowedOrder(int[])}
     */
    @Deprecated
    private boolean isAllowedOrderAL(int[] order){
        initList();
        for(int i = 0; i < numberOfRotors; i++){
            Integer tmp = order[i];
            if(!al_helper.contains(tmp)){
                System.out.println("not allowed order, SETUP FAILED!");
                return false;
            }
            else{
                al_helper.remove(tmp);
            }
        }
        return true;
    }

    private boolean isAllowedOrder(int[] order){
        initTester();
        if(order.length != numberOfRotors) return false;
        for(int i : order){
            // Rejects any label outside 1-10 and any repeated label.
            if(--i >= numberOfRotors || i < 0 || tester[i]) return false;
            else tester[i] = true;
        }
        return true;
    }

    private void initList(){
        for(int i = 1; i < numberOfRotors + 1; i++)
            al_helper.add(i);
    }

    private void initTester(){
        for(int i = 0; i < numberOfRotors; i++)
            tester[i] = false;
    }

    /**
     * Give drum's wheels-order in numeric form.
     *
     * @return actual order of wheel-order.
     */
    public Integer[] getActualOrder(){
        Integer[] actual = new Integer[numberOfRotors];
        for(int i = 0; i < numberOfRotors; i++)
            actual[i] = poradieRotorov[i];
        return actual;
    }

    /**
     * Give drum's cores-order in numeric form.
     *
     * @return actual order of core-order.
     */
    public Integer[] getActualCoreOrder(){
        Integer[] actual = new Integer[numberOfRotors];
        for(int i = 0; i < numberOfRotors; i++)
            actual[i] = poradieJadier[i];
        return actual;
    }

    /**
     * Give actual cores rotation setting.
     *
     * @return actual order of core-rotation.
     */
    public Integer[] getActualCoreSetting(){
        Integer[] actual = new Integer[numberOfRotors];
        for(int i = 0; i < numberOfRotors; i++)
            actual[i] = rot[poradieRotorov[i] - 1].getCore();
        return actual;
    }

    /**
     * Give drum's wheels ring-setting.
     *
     * @return actual order ring-setting.
     */
    public Integer[] getActualRingSetting(){
        Integer[] actual = new Integer[numberOfRotors];
        for(int i = 0; i < numberOfRotors; i++)
            actual[i] = rot[poradieRotorov[i] - 1].getRing();
        return actual;
    }

    /**
     * Give drum's cores orientation.
     *
     * @return actual setting of orientation.
     */
    public Integer[] getActualCoreSides(){
        Integer[] actual = new Integer[numberOfRotors];
        for(int i = 0; i < numberOfRotors; i++)
            actual[i] = rot[poradieRotorov[i] - 1].getCoreOrientation() + 1;
        return actual;
    }

    /**
     * Allow to set up core of rotor.
     *
     * @param rotor - needed rotor.
     * @param coreSetting - numeric setting of core.
     * @param ringSetting - numeric setting of ring, related to core.
     * @param coreSide - switch core by side.
     *
     * @throws Error if type of rotor is PROTON-I
     */
    public void setCore(int rotor, int coreSetting, int ringSetting, int coreSide){
        // rotor is a 0-based wheel index. Error is not an Exception, so catch (Exception) won't
        // stop it.
        if(usingRotorType == rotor_type.PROTON2){
            rot[rotor].setCoreOrientation(coreSide);
            rot[rotor].setCore(coreSetting);
            rot[rotor].setRing(ringSetting);
        }
        else throw new Error("na PROTON-1 nemozno nastavit jadro!");
    }

    /**
     * get core specified by rotor index.
     *
     * @param rotor legit rotor index 1-10.
     * @return core label placed in the wheel, or 0 if rotor doesn't exist.
     */
    public int getCoreInWheel(int rotor){
        // rotor is a 1-based label. The search assumes poradieRotorov holds every label 1-10;
        // otherwise it runs off the end.
        if(rotor > 0 && rotor < 11) {
            int i = 0;
            while (rotor != poradieRotorov[i]) {
                i++;
            }//find
            return poradieJadier[i];
        }
        else return 0;
    }
}
