package weltelio.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyboard layouts and fixed substitution tables; letters travel as indices 0-29. Every table
 * stores 1-based values, and each lookup subtracts 1.
 */
public class M_125_model {
    public enum machine_type {M125_MN, M125_3MN}

    public enum keyboard { normal, shift, mixed }

    public enum reduction { s30, s10 }

    /*keyboard*/
    private static final char[] Z_keyboard = {'f', 'a', 'd', 'u', 'l', 't', '5', 'p', 'b', 'r',
            'k', 'v', 'z', 'j', 'g', 'h', 'c', 'n', 'e', '7', 'q', 'w', 'x', 'i', 'o',
            's', 'm', '8', 'y', '2'};
    private static final char[] Z_shift = {'ř', 'ä', 'č', '6', 'ě', '4', '[', '9', '"', '3',
            'ö','=', '5', 'ü', 'ž', '+', ':', ',', '2', ']', '0', '1', '/', '7', '8',
            'š', '.', '%', '-', '*'};
    private static final int[] Reflector_Crypt =
            {23, 6, 20, 28, 14, 2, 12, 17, 22, 11, 10, 7, 13, 5, 29, 18, 8, 24, 27, 3, 25, 9, 1,
                    16, 21, 30, 19, 4, 15, 26};
    private static final int[] Reflector_Decrypt =
            {23, 6, 20, 28, 14, 2, 12, 17, 22, 11, 10, 7, 13, 5, 29, 24, 8, 16, 27, 3, 25, 9, 1,
                    18, 21, 30, 19, 4, 15, 26};
    private static final int[] KeyboardToCardReader =  { 17, 25, 30, 14, 26, 21, 6, 19, 1, 15,
            29, 20, 4, 28, 24, 2, 22, 23, 18, 12, 7, 5, 27, 8, 10, 9, 16, 13, 11, 3 };
    private static final int[] CardReaderToEntryDisc = { 28, 14, 20, 24, 2, 16, 1, 10, 21, 11,
            17, 13, 19, 30, 5, 6, 8, 15, 23, 25, 27, 18, 3, 29, 26, 12, 22, 7, 9, 4 };

    /**
     * Copy of the current layout used by isAllowed. It must be rebuilt with initList whenever
     * usingKeyboard changes.
     */
    private List<Character> al = new ArrayList<>(30);

    /**
     * Identity by default, so the card step changes nothing until setCard is called.
     */
    private int[] Card =  { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
            17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30 };//substitucia citacky karty, meni sa cez setCard

    /*default setup*/
    private char[] usingKeyboard = new char[30];
    private keyboard KEYBOARD;
    /**
     * KEYBOARD is the chosen mode and ACTUAL the layout in force. Choosing mixed changes only
     * KEYBOARD; the layout, ACTUAL and the allowed list stay as before.
     */
    private keyboard ACTUAL;

    private machine_type usingMachineType;
    private reduction usingReduction;

    /**
     * Default constructor for creating basic Fialka M125 MN.
     */
    public M_125_model(){
        ChangeMachineType(machine_type.M125_MN);
        ChangeReduction(reduction.s30);
        usingKeyboard = Z_keyboard;
        KEYBOARD = keyboard.normal;
        ACTUAL = KEYBOARD;
        // Must follow the usingKeyboard assignment, since initList copies from it.
        initList();
    }

    public M_125_model(machine_type mt){
        ChangeMachineType(mt);
        ChangeReduction(reduction.s30);
        usingKeyboard = Z_keyboard;
        KEYBOARD = keyboard.normal;
        ACTUAL = KEYBOARD;
        initList();
    }

    public String getUsingMT(){
        return usingMachineType.toString();
    }

    private void initList(){
        al.clear();
        for(char c : usingKeyboard)al.add(c);
    }

    /**
     * keyboard setup
     *
     * @param mode of keyboard
     */
    public void setKeyboard(keyboard mode){
        // M125_MN ignores mode and always returns to the normal layout.
        if(usingMachineType == machine_type.M125_MN) {
            if(usingKeyboard != Z_keyboard) {
                usingKeyboard = Z_keyboard;
                KEYBOARD = keyboard.normal;
                ACTUAL = KEYBOARD;
                initList();
            }
        }
        else {
            switch (mode) {
                case normal: usingKeyboard = Z_keyboard;
                    KEYBOARD = keyboard.normal;
                    ACTUAL = KEYBOARD;
                    initList();
                    break;
                case shift: usingKeyboard = Z_shift;
                    KEYBOARD = keyboard.shift;
                    ACTUAL = KEYBOARD;
                    initList();
                    break;
                case mixed: KEYBOARD = keyboard.mixed; break;
                default: throw new Error("Zly parameter, neznama klavesnica!");
            }
        }
    }

    public keyboard getUsingKeyboard(){
        return KEYBOARD;
    }


    public keyboard getActualKeyboard(){
        return ACTUAL;
    }

    /**
     * method process label of letter in Cipher-disc version of wiring
     *
     * @param vstup 0 - 29
     * @return label of entering letter in coded form.
     */
    public int Substitucie(int vstup){
        // Applied as keyboard, then card, then entry disc; SubstitucieReverse undoes them in the
        // opposite order.
        return substituciaEntryDisc(substituciaCitackaKarty(substituciaKlavesnica(vstup)));
    }

    /**
     * method perform reverse substitution - decode letter.
     *
     * @param vstup 0 - 29
     * @return label of entering letter in decoded form.
     */
    public int SubstitucieReverse(int vstup){
        return inverznaSubstituciaKlavesnica(
                inverznaSubstituciaCitackaKarty(
                        inverznaSubstituciaEntryDisc(vstup)));
    }

    public int substituciaReflectorEncrypt(int vstupnyZnak){
        return Reflector_Crypt[vstupnyZnak] - 1;
    }

    public int substituciaReflectorDecrypt(int vstupnyZnak){
        return Reflector_Decrypt[vstupnyZnak] - 1;
    }

    public int substituciaKlavesnica(int vstupnyZnak){
        return KeyboardToCardReader[vstupnyZnak] - 1;
    }

    public int substituciaCitackaKarty(int vstupnyZnak){
        return Card[vstupnyZnak] - 1;
    }

    public int substituciaEntryDisc(int vstupnyZnak){
        return CardReaderToEntryDisc[vstupnyZnak] - 1;
    }

    public int inverznaSubstituciaKlavesnica(int vstupnyZnak){
        // Searches for the 1-based value and returns its 0-based index. A value absent from the
        // table makes the search throw ArrayIndexOutOfBoundsException.
        vstupnyZnak++;
        int i = 0;
        while (KeyboardToCardReader[i] != vstupnyZnak)
            i++;
        return i;
    }

    public int inverznaSubstituciaCitackaKarty(int vstupnyZnak){
        vstupnyZnak++;
        int i = 0;
        while (Card[i] != vstupnyZnak)
            i++;
        return i;
    }

    public int inverznaSubstituciaEntryDisc(int vstupnyZnak){
        vstupnyZnak++;
        int i = 0;
        while (CardReaderToEntryDisc[i] != vstupnyZnak)
            i++;
        return i;
    }

    /**
     *
     * set tab-key configuration
     * @param newCard map of configuration tab-key substitute
     */
    public void setCard(int[] newCard){
        // Keeps the caller's array. It must be a permutation of 1-30, or
        // inverznaSubstituciaCitackaKarty can run off the end.
        Card = newCard;
    }

    /**
     * get current configuration for tab-key substitution
     * @return configuration
     */
    public int[] getCard(){
        return Card;
    }

    /**
     * @param letter checked character.
     * @return true, if {@code letter} was allowed to crypt with Fialka.
     */
    public boolean isAllowed(char letter){
        return al.contains(letter);
    }

    /**
     * convert number to letter using actual keyboard
     *
     * @param num should not be grater than 29
     * @return as a final letter
     */
    public char fromZ2Letter(int num){
        return usingKeyboard[num];
    }

    /**
     * convert num to letter using Z keyboard
     *
     * @param num should not be greater than 29
     * @return original character
     */
    public char fromZ2LetterDefault(int num){
        return Z_keyboard[num];
    }

    /**
     * convert letter to number in actual config
     *
     * @param letter as character from QWERTZ
     * @return label of letter
     */
    public int fromZ2Num(char letter){
        // Characters not in the current layout make the search throw; check them with isAllowed
        // first.
        if(Character.isUpperCase(letter))letter = Character.toLowerCase(letter);
        int i = 0;
        while(letter != usingKeyboard[i])i++;
        return i;
    }

    /**
     * convert letter to number in original Z config
     *
     * @param letter as character from QWERTZ
     * @return label of letter
     */
    public int fromZ2NumDefault(char letter){
        // Always searches the normal layout, whatever layout is active.
        if(Character.isUpperCase(letter))letter = Character.toLowerCase(letter);
        int i = 0;
        while(letter != Z_keyboard[i])i++;
        return i;
    }

    public void ChangeMachineType(machine_type mt){
        usingMachineType = mt;
    }

    public void ChangeReduction(reduction r){
        usingReduction = r;
    }

    public machine_type getUsingType(){
        return usingMachineType;
    }

    public reduction getReduction(){
        return usingReduction;
    }
}
