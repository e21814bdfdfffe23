/*
 * Exposes one shared cipher-machine model: a rotor drum combined with an M_125_model that supplies
 * substitutions, the reflector, keyboard state and character/number conversion. Encrypt and
 * Decrypt choose a path from the M_125_model reduction setting. The letter path sends a value
 * forward through the substitutions and the drum, through the reflector, and back out through the
 * reverse stages. The digits-only path loops through extra contact tables until the signal reaches
 * an exit contact. Every successful character advances the drum and a display counter, so both
 * sides must start from the same wheel, core and position settings. The remaining methods format
 * or set those settings and run the cipher over whole text files.
 */
package weltelio.api;

import weltelio.api.M_125_model.keyboard;
import weltelio.api.M_125_model.reduction;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Fialka_model {
	/**
	 * Lazily created by getInstance, so every caller shares one drum, counter, mode and keyboard
	 * state.
	 */
	private static Fialka_model instance = null;
	private Drum drum;
	private M_125_model m125;
	/**
	 * Holds 0, 1 or 2. isAllowedLetter reads it to decide whether a plain space counts as an
	 * allowed character.
	 */
	private int mode;
	
	
	private List<Integer> NO_A = new ArrayList<Integer>();
	/**
	 * Exit set for the reverse loop of the digits-only path: the loop ends once the inverse
	 * card-reader substitution yields a contact in this list.
	 */
	private List<Integer> NO_B = new ArrayList<Integer>();
	/**
	 * Exit set for the forward loop of the digits-only path: the loop ends once drum.Crypt yields
	 * a contact in this list.
	 */
	private List<Integer> NO_J = new ArrayList<Integer>();
	private int counter_right, counter_left;
	
	/**
	 * Starts with series K6, rotor type PROTON1, machine type M125_MN, counter 0.0 and mode 0, and
	 * fills the contact lists the digits-only path needs.
	 */
	private Fialka_model(){
		drum = new Drum(Drum.Seria.K6,Drum.rotor_type.PROTON1);
		m125 = new M_125_model(M_125_model.machine_type.M125_MN);
		reset_counter();
		setMode(0);
		ListInit();
	}
	
	
	/**
	 * Calls from anywhere in the program act on this same instance, so a position change in one
	 * place affects the next character enciphered in another.
	 */
	public static Fialka_model getInstance() {
		if(instance == null){
			instance = new Fialka_model();
		}
	return instance;
	}
	
	private void ListInit(){
		NO_A.add(15);
		NO_A.add(12);
		NO_A.add(20);
		NO_A.add(23);
		NO_A.add(3);
		NO_A.add(0);
		NO_A.add(18);
		NO_A.add(17);
		NO_A.add(14);
		NO_A.add(1);
		
		NO_B.add(1);
		NO_B.add(3);
		NO_B.add(6);
		NO_B.add(7);
		NO_B.add(13);
		NO_B.add(16);
		NO_B.add(17);
		NO_B.add(22);
		NO_B.add(23);
		NO_B.add(24);
		
		NO_J.add(8);
		NO_J.add(9);
		NO_J.add(10);
		NO_J.add(21);
		NO_J.add(25);
		NO_J.add(29);
		NO_J.add(12);
		NO_J.add(15);
		NO_J.add(17);
		NO_J.add(23);
	}
	
	
	public void reset_counter(){
		counter_left = 0;
		counter_right = 0;
	}
	
	/**
	 * Any value other than 0, 1 or 2 falls back to 0. For example, setMode(5) leaves mode at 0.
	 */
	public void setMode(int i){
		switch (i){
		case 0:
			mode = i;
			break;
		case 1:
			mode = i;
			break;
		case 2:
			mode = i;
			break;
		default:
			mode = 0;
			break;
		}
	}
	
	
	public int getMode(){
		return mode;
	}
	
	
	
	
	public void setCard(int[] newCard){
		m125.setCard(newCard);
	}
	
	public int[] getCard(){
		return m125.getCard();
	}
	
	/**
	 * The counter reads left.right, with right running 0 to 4, so 3.4 is followed by 4.0. After
	 * 999.4 both halves are cleared, so the next value is 0.0.
	 */
	private void count(){
		if (counter_left == 999 && counter_right == 4){
			counter_left   = 0;
			counter_right  = 0;
		}
		else if (counter_right++ >= 4){
			counter_right = 0;
			counter_left++;
		}
	}
	
	public String getCounter(){
		return Integer.toString(counter_left) + "." + Integer.toString(counter_right);
	}
	
	public String getCounterLeft(){
		return Integer.toString(counter_left);
	}
	
	public String getCounterRight(){
		return Integer.toString(counter_right);
	}
	
	
	/**
	 * When the M_125_model reports the mixed keyboard, '[' or '5' calls setKeyboard with normal
	 * and ']' or '7' calls it with shift. setKeyboard is then called with mixed in every case. The
	 * method returns '2', '*' or 64 ('@'). EncryptLetter and DecryptLetter ignore that result and
	 * call it only for its effect on the M_125_model.
	 */
	public char Switch(char letter){  /* Kontrola stavu klaves vypnuti/zapnuti */
		char c=64;
		if (m125.getUsingKeyboard() == keyboard.mixed){
			if (letter == '['|| letter == '5'){
				setKeyboard(keyboard.normal);
				c = '2';
			}
			if (letter == ']' || letter == '7'){
				setKeyboard(keyboard.shift);
				c = '*';
			}
			setKeyboard(keyboard.mixed);
		}
		
		return c;
	}
	
	/**
	 * With reduction s10, only the shift keyboard reaches the digits-only cipher. Any other
	 * keyboard returns 64 ('@') without stepping the drum. Reductions other than s10 and s30 throw
	 * an Error.
	 */
	public char Encrypt(char input){
		char output = 64;
		switch (m125.getReduction()){
		case s10:
			if (m125.getUsingKeyboard() == keyboard.shift){
				output= NumOnlyEncrypt(input);
				}
			break;
		case s30:
			 output = EncryptLetter(input);
			 break;
		default:
			throw new Error("Zle nastaveny stroj.");
		}
		return output;
	}
	
	public char Decrypt(char input){
		char output = 64;
		switch (m125.getReduction()){
		case s10:
			if (m125.getUsingKeyboard() == keyboard.shift){
				output = NumOnlyDecrypt(input);
			}
			break;
		case s30:
			 output = DecryptLetter(input);
			 break;
		default:
			throw new Error("Zle nastaveny stroj.");
		}
		return output;
	}
	
	/** Sifruje zadany znak pomocou zadanej konfigurace sifrovacieho stroja<br>
    * plaintext -> ciphertext
    * @param letter znak ktory sa ma zasifrovat (plaintext)
    * @return zasifrovany znak (ciphertext)
    */
	public char EncryptLetter(char letter){
		// Keeps the character as typed, before lowercasing, so Switch sees the original key.
		char switchFlag;
		switchFlag = letter;
		
		if (Character.isUpperCase(letter))
			letter = Character.toLowerCase(letter);
		/*
		 * Checking keyboard mode
		 * if shift mode then TestBeddSign = '*'
		 * if normal mode then TestBeddSign = '2'
		 */
		char TestBeddSign = 0;
		// The bedd sign is '2' on the normal keyboard and '*' on shift. Any other keyboard leaves
		// it at 0, so no typed character matches it.
		switch (m125.getActualKeyboard()) {
		case normal:
			TestBeddSign = '2';
			break;
		case shift:
			TestBeddSign = '*';
			break;
		default:
			break;
		}
		
		// Space passes here in every mode, even when isAllowedLetter rejects it. The bedd sign
		// itself is refused with 64 because space is what stands for it. For example, on the
		// normal keyboard a typed '2' returns '@'.
		if (!(isAllowedLetter(letter) || (letter == ' ')) || letter == TestBeddSign){
			return 64;
		}
		if (letter == ' '){
			letter = TestBeddSign;
		}
		int vstup = toValue(letter);
		
		// Forward through the M_125_model substitutions and the drum, through the reflector, then
		// back through the drum and the inverse substitutions. DecryptLetter runs the same stages
		// with the decrypt reflector.
		vstup = m125.Substitucie(vstup);
		vstup = drum.Crypt(vstup);
		vstup = m125.substituciaReflectorEncrypt(vstup);
		vstup = drum.CryptReverse(vstup);
		vstup = m125.SubstitucieReverse(vstup);
		// Stepping comes after the value is enciphered, so each character uses the current
		// positions and then advances them. Decryption steps in the same order, which keeps both
		// sides aligned character by character.
		drum.WheelStepping();
		count();
		// Switch is given the saved typed character, so a keyboard-change key typed in uppercase
		// is still checked as typed.
		char out = toLetter(vstup);
		/*
		 * Switching pressed letter so if it is beddSign it will  change keyboard mode
		 */
		Switch(switchFlag);
		return out;
	}
	/** Desifruje zadany znak pomocou zadanej konfigurace desifrovacieho stroja<br>
    * ciphertext -> plaintext
    * @param letter znak ktory sa ma desifrovat (ciphertext)
    * @return desifrovany znak (plaintext)
    */
	public char DecryptLetter(char letter){
		if (Character.isUpperCase(letter))
			letter = Character.toLowerCase(letter);
		
		// Characters that fail isAllowedLetter return 64 and neither step the drum nor advance the
		// counter.
		if(isAllowedLetter(letter)){
			int vstup = toValue(letter);
			
			vstup = m125.Substitucie(vstup);
			vstup = drum.Crypt(vstup);
			vstup = m125.substituciaReflectorDecrypt(vstup);
			vstup = drum.CryptReverse(vstup);
			vstup = m125.SubstitucieReverse(vstup);
			drum.WheelStepping();
			count();
			/*
			 * Checking keyboard mode
			 * if shift mode then TestBeddSign = '*'
			 * if normal mode then TestBeddSign = '2'
			 */
			char TestBeddSign = 0;
			switch (m125.getActualKeyboard()) {
			case normal:
				TestBeddSign = '2';
				break;
			case shift:
				TestBeddSign = '*';
				break;
			default:
				break;
			}
			
			// A decrypted bedd sign becomes a space (32), undoing EncryptLetter's mapping of space
			// to the bedd sign. For example, '2' on the normal keyboard decrypts to ' '.
			if(toLetter(vstup)==TestBeddSign){
				return 32;
			}
		char out = toLetter(vstup);
		Switch(out);
		// The test runs after Switch, so it sees the keyboard state Switch leaves. With the mixed
		// keyboard, '[' and ']' on shift and '5' and '7' on normal are dropped as 64. The drum has
		// still stepped for them.
		if(m125.getUsingKeyboard() == keyboard.mixed && ((m125.getActualKeyboard() == keyboard.shift && 
				(out == '['|| out == ']'))||
				(m125.getActualKeyboard() == keyboard.normal && (out == '5'|| out == '7')))){
			return 64;
		}
		return out;
		}
		else{
			return 64;
		}
	}
	
	/**
	 * True only for the shift keyboard combined with reduction s10, the one combination the
	 * digits-only path accepts.
	 */
	public boolean TestNumOnly(){
		if (m125.getUsingKeyboard() == keyboard.shift && m125.getReduction() == reduction.s10){
			return true;
		}
		else{
			return false;
		}
	}
	
	public char NumOnlyEncrypt(char letter){
		
		boolean podmienka=false;
		boolean testerB=false;
		boolean testerJ=false;
		
		podmienka = TestNumOnly();
		// Only '0' to '9' are enciphered, and only when TestNumOnly holds. Any other input returns
		// 64 and leaves the drum and counter unchanged.
		if(podmienka && letter >= '0' && letter <= '9'){
			// The digit is first turned into the character the keyboard table uses. Because the
			// guard requires the shift keyboard, the shift table applies here.
			letter = NumOnlyConvertToUse(letter);
			int vstup = toValue(letter);
			vstup = m125.substituciaKlavesnica(vstup);
			// Forward loop: card reader, entry disc, then drum. If the drum output is not in NO_J,
			// it is rerouted through NumOnlyConvertReflector2Card and sent through the card reader
			// again, repeating until an NO_J contact is reached.
			do{
				vstup = m125.substituciaCitackaKarty(vstup);
				vstup = m125.substituciaEntryDisc(vstup);
				vstup = drum.Crypt(vstup);
				testerJ = NO_J.contains(vstup);//lamanie tu ak true
				if(!testerJ)
					vstup = NumOnlyConvertReflector2Card(vstup);
			}
			while(!testerJ);
			vstup = m125.substituciaReflectorEncrypt(vstup);
			// Reverse loop, mirroring the forward one: drum reverse, inverse entry disc, inverse
			// card reader. It repeats via NumOnlyConvertCard2Reflector until the contact lies in
			// NO_B.
			do{
				vstup = drum.CryptReverse(vstup);
				vstup = m125.inverznaSubstituciaEntryDisc(vstup);
				vstup = m125.inverznaSubstituciaCitackaKarty(vstup);
				testerB = NO_B.contains(vstup);//lamanie tu ak true
				if(!testerB)
					vstup = NumOnlyConvertCard2Reflector(vstup); 
			}
			while(!testerB);
			vstup = m125.inverznaSubstituciaKlavesnica(vstup);
			letter = toLetter(vstup);
			// Turns the keyboard character back into a digit. Characters outside the table become
			// '@' (64).
			letter = NumOnlyConvertFromUse(letter);
			drum.WheelStepping();
			count();
			return letter;
		}
		else{
			return 64;
		}
	}
	
	/**
	 * Matches NumOnlyEncrypt step for step except for the reflector call, so both directions
	 * follow the same loops and stepping.
	 */
	public char NumOnlyDecrypt(char letter){
		boolean podmienka=false;
		boolean testerB=false;
		boolean testerJ=false;
		podmienka = TestNumOnly();
		if(podmienka && letter >= '0' && letter <= '9'){
			letter = NumOnlyConvertToUse(letter);
			int vstup = toValue(letter);
			vstup = m125.substituciaKlavesnica(vstup);
			do{
				vstup = m125.substituciaCitackaKarty(vstup);
				vstup = m125.substituciaEntryDisc(vstup);
				vstup = drum.Crypt(vstup);
				testerJ = NO_J.contains(vstup);//lamanie tu ak true
				if(!testerJ)
					vstup = NumOnlyConvertReflector2Card(vstup);
			}
			while(!testerJ);
			vstup = m125.substituciaReflectorDecrypt(vstup);
			do{
				vstup = drum.CryptReverse(vstup);
				vstup = m125.inverznaSubstituciaEntryDisc(vstup);
				vstup = m125.inverznaSubstituciaCitackaKarty(vstup);
				testerB = NO_B.contains(vstup);//lamanie tu ak true
				if(!testerB)
					vstup = NumOnlyConvertCard2Reflector(vstup); 
			}
			while(!testerB);
			vstup = m125.inverznaSubstituciaKlavesnica(vstup);
			letter = toLetter(vstup);
			letter = NumOnlyConvertFromUse(letter);
			drum.WheelStepping();
			count();
			return letter;
		}
		else{
			return 64;
		}
	}
	/**
	 * Maps each digit to a character on the active keyboard. For example, '7' becomes 'h' on
	 * normal and '+' on shift. NumOnlyConvertFromUse holds the reverse tables. Any unlisted
	 * character, or a keyboard other than normal or shift, leaves the input unchanged only in the
	 * latter case; otherwise it becomes '@'.
	 */
	private char NumOnlyConvertToUse(char letter){
		switch (m125.getUsingKeyboard()){
		case normal:
			switch (letter){
			case '0': letter='q';break;
			case '1': letter='i';break;
			case '2': letter='e';break;
			case '3': letter='u';break;
			case '4': letter='z';break;
			case '5': letter='f';break;
			case '6': letter='n';break;
			case '7': letter='h';break;
			case '8': letter='a';break;
			case '9': letter='g';break;
		       default: letter='@';break;
			}
			break;
		case shift:
			switch (letter){
			case '0' : letter='0';break;
			case '1' : letter='7';break;
			case '2' : letter='2';break;
			case '3' : letter='6';break;
			case '4' : letter='5';break;
			case '5' : letter='\u0159';break;
			case '6' : letter=',';break;
			case '7' : letter='+';break;
			case '8' : letter='\u00e4';break;
			case '9' : letter='\u017e';break;
			default : letter = '@';break;
			}
			break;
		}
		return letter;
	}
	
	private char NumOnlyConvertFromUse(char letter){
		switch (m125.getUsingKeyboard()){
		case normal:
			switch (letter){
			case 'q': letter='0';break;
			case 'i': letter='1';break;
			case 'e': letter='2';break;
			case 'u': letter='3';break;
			case 'z': letter='4';break;
			case 'f': letter='5';break;
			case 'n': letter='6';break;
			case 'h': letter='7';break;
			case 'a': letter='8';break;
			case 'g': letter='9';break;
		       default: letter='@';break;
			}
			break;
		case shift:
			switch (letter){
			case '0': letter='0';break;
			case '7': letter='1';break;
			case '2': letter='2';break;
			case '6': letter='3';break;
			case '5': letter='4';break;
			case '\u0159': letter='5';break;
			case ',': letter='6';break;
			case '+': letter='7';break;
			case '\u00e4': letter='8';break;
			case '\u017e': letter='9';break;
			 default: letter='@';break;
			}
			break;
		}
		return letter;
	}
	
	/**
	 * Moves the 0-based contact to 1-based, looks it up, and moves it back. Values not in the
	 * table pass through unchanged. For example, 0 becomes 1, which maps to 10, which is returned
	 * as 9.
	 */
	private int NumOnlyConvertReflector2Card(int kontakt){
		kontakt++;
		switch (kontakt){
		case 1: kontakt = 10; break;
		case 2: kontakt = 29; break;
		case 3: kontakt =  9; break;
		case 4: kontakt =  3; break;
		case 5: kontakt = 28; break;
		case 6: kontakt = 21; break;
		case 7: kontakt = 22; break;
		case 8: kontakt = 16; break;
		case 12: kontakt = 13; break;
		case 14: kontakt = 1; break;
		case 15: kontakt = 20; break;
		case 17: kontakt = 5; break;
		case 19: kontakt = 30; break;
		case 20: kontakt = 26; break;
		case 21: kontakt = 6; break;
		case 23: kontakt = 19; break;
		case 25: kontakt = 15; break;
		case 27: kontakt = 12; break;
		case 28: kontakt = 27; break;
		case 29: kontakt = 11; break;
		 default : break;	
		}
		kontakt = kontakt - 1;//prepocitanie hodnoty 1-30 na 0-29
		return kontakt;
	}
	
	/**
	 * For each value listed in NumOnlyConvertReflector2Card, this table maps the result back. For
	 * example, 9 becomes 10, which maps to 1, which is returned as 0.
	 */
	private int NumOnlyConvertCard2Reflector(int kontakt){
		kontakt++;
		switch (kontakt){
		case  1 : kontakt = 14; break;
		case  3 : kontakt =  4; break;
		case  5 : kontakt = 17; break;
		case  6 : kontakt = 21; break;
		case  9 : kontakt =  3; break;
		case 10 : kontakt =  1; break;
		case 11 : kontakt = 29; break;
		case 12 : kontakt = 27; break;
		case 13 : kontakt = 12; break;
		case 15 : kontakt = 25; break;
		case 16 : kontakt =  8; break;
		case 19 : kontakt = 23; break;
		case 20 : kontakt = 15; break;
		case 21 : kontakt =  6; break;
		case 22 : kontakt =  7; break;
		case 26 : kontakt = 20; break;
		case 27 : kontakt = 28; break;
		case 28 : kontakt =  5; break;
		case 29 : kontakt =  2; break;
		case 30 : kontakt = 19; break;
		 default: break;
		}
		kontakt = kontakt - 1;
		return kontakt;
	}
	
	private char toLetter(int value){
			return m125.fromZ2Letter(value);
	}
	
	/**
	 * The Default conversions are used for showing and setting drum settings. toLetter and toValue
	 * are used for the text being enciphered.
	 */
	private char toLetterDefault(int value){
		return m125.fromZ2LetterDefault(value);	
	}
	
	private int toValue(char letter){
			return m125.fromZ2Num(letter); 
	}
	
	private int toValueDefault(char letter){
		return m125.fromZ2NumDefault(letter);
	}
	
	/**
	 * The series change is always passed 0 as its second argument.
	 */
	public void setRotorWiring(Drum.Seria Seria){
		
		drum.ChangeSeria(Seria,0);

	}
	
	public String getUsingWiring(){
		return drum.getUsingRS();
	}
	
	public void setRotorType(Drum.rotor_type Type){
		drum.ChangeRotorType(Type);
	}
	
	public String getUsingRotorType(){
		return drum.getUsingRT();
	}
	
	public void setMachineType(M_125_model.machine_type Type){
		m125.ChangeMachineType(Type);
	}
	
	public String getUsingMachineType(){
		return m125.getUsingMT();
	}
	
	public keyboard getActualKeyboard(){
		return m125.getActualKeyboard();
	}
	/**
	 * Space is added to what the M_125_model allows only in modes 0 and 1. In mode 2, space is
	 * allowed only if the M_125_model itself accepts it.
	 */
	public boolean isAllowedLetter(char letter){
		boolean help=false;
		if((mode==0||mode==1)&&letter==' ')
		help = true;
		return (m125.isAllowed(letter)||help);
	}
	
	public void setKeyboard(keyboard mode){
		m125.setKeyboard(mode);
	}
	public void setReduction(reduction mode){
		m125.ChangeReduction(mode);
	}
	
	public reduction getReduction(){
		return m125.getReduction();
	}
	
	public String getUsingReduction(){
		return m125.getReduction().toString();
	}
	
	public keyboard getKeyboard(){
		return m125.getActualKeyboard();
	}
	
	/**
	 * Joins the values with '-' after each of the first nine. Ten positions therefore give nine
	 * separators and no trailing dash, for example 0-1-2-3-4-5-6-7-8-9.
	 */
	public String getActualPositions(){
		Integer[] pole = drum.getActualPosition();
		String out =  new String();
		for(int i=0;i<pole.length;i++){
			out = out + pole[i].toString();
			if (i < 9){
				out = out + '-';
			}
		}
		return out;
	}
	
	/**
	 * The char argument only selects this letter form; its value is not read. Each position goes
	 * through toLetterDefault, and the joined text is uppercased.
	 */
	public String getActualPositions(char c){
		Integer[] pole = drum.getActualPosition();
		String out =  new String();
		for(int i=0;i<pole.length;i++){
			out = out + toLetterDefault(pole[i]);
			if (i < 9){
				out = out + '-';
			}
		}
		return out.toUpperCase();
	}
	
	/**
	 * Reads exactly ten positions, calling drum.getActualPosition once for each index.
	 */
	public int[] getActualPosition09(){
		int[] pole = new int[10];
		for(int i=0;i<10;i++){
			pole[i] = drum.getActualPosition()[i];
		}
		return pole;
	}
	
	/**
	 * Expects at least ten entries; a shorter array throws ArrayIndexOutOfBoundsException. Entries
	 * beyond ten are ignored.
	 */
	public void setNewRotorPosition(int[] newPositions){
		int[] tmp = new int[10];
		for(int i=0;i<10;i++){
			tmp[i] = newPositions[i];
		}
		drum.setNewRotorPositions(tmp);
	}
	
	/**
	 * Converts each letter with toValueDefault. Fewer than ten letters leave the rest at 0, and
	 * more than ten throw.
	 */
	public void setNewRotorPosition(char[] newPositions){
		int[] tmp = new int[10];
		for(int i=0;i<newPositions.length;i++){
			tmp[i] = toValueDefault(newPositions[i]);
		}
		drum.setNewRotorPositions(tmp);
	}
	/**
	 * Nastavi rotor na zadanu poziciu<br>
	 * @see Drum#setNewRotorPosition
	 * @param label rotor, pocitane od 1
	 * @param newPosition nova pozicia, pocitane od 1
	 */
	@Deprecated
	public void setNewRotorPosition(int label,int newPosition){
		// Label and position are both taken as 1-based here and shifted to the drum's 0-based
		// form.
		label--;
		newPosition--;
		drum.setNewRotorPosition(label, newPosition);
	}
	
	/**
	 * Only the label is shifted down by one. The position letter goes through toValue, not
	 * toValueDefault.
	 */
	public void setNewRotorPosition(int label,char newPosition){
		label--;
		drum.setNewRotorPosition(label, toValue(newPosition));
	}
	
	public void setNewRotorPosition(char label,char newPosition){
		drum.setNewRotorPosition(toValue(label), toValue(newPosition));
	}
	
	public String getActualWheelOrder(){
		Integer[] pole = drum.getActualOrder();
		String out =  new String();
		for(int i=0;i<pole.length;i++){
			out = out + pole[i].toString();
			if (i < 9){
				out = out + '-';
			}
		}
		return out;
	}
	
	public String getActualCoreOrder(){
		Integer[] pole = drum.getActualCoreOrder();
		String out =  new String();
		for(int i=0;i<pole.length;i++){
			out = out + pole[i].toString();
			if (i < 9){
				out = out + '-';
			}
		}
		return out;
	}
	
	public String getActualRingSetting(){
		Integer[] pole = drum.getActualRingSetting();
		String out =  new String();
		for(int i=0;i<pole.length;i++){
			out = out + pole[i].toString();
			if (i < 9){
				out = out + '-';
			}
		}
		return out;
	}
	
	public String getActualCoreSetting(){
		Integer[] pole = drum.getActualCoreSetting();
		String out =  new String();
		for(int i=0;i<pole.length;i++){
			out = out + pole[i].toString();
			if (i < 9){
				out = out + '-';
			}
		}
		return out;
	}
	
	public String getActualCoreSides(){
		Integer[] pole = drum.getActualCoreSides();
		String out =  new String();
		for(int i=0;i<pole.length;i++){
			out = out + pole[i].toString();
			if (i < 9){
				out = out + '-';
			}
		}
		return out;
	}
	/**
	 * Wheel and core orders are stored 1-based, so each value is lowered by one before becoming a
	 * letter. This mirrors the +1 in setNewRotorOrder(char[]).
	 */
	public String getActualWheelOrder(char c){
		Integer[] pole = drum.getActualOrder();
		String out =  new String();
		for(int i=0;i<pole.length;i++){
			out = out + toLetterDefault(pole[i]-1);
			if (i < 9){
				out = out + '-';
			}
		}
		return out;
	}
	
	public String getActualCoreOrder(char c){
		Integer[] pole = drum.getActualCoreOrder();
		String out =  new String();
		for(int i=0;i<pole.length;i++){
			out = out + toLetterDefault(pole[i]-1);
			if (i < 9){
				out = out + '-';
			}
		}
		return out;
	}
	
	public String getActualRingSetting(char c){
		Integer[] pole = drum.getActualRingSetting();
		String out =  new String();
		for(int i=0;i<pole.length;i++){
			out = out + toLetterDefault(pole[i]);
			if (i < 9){
				out = out + '-';
			}
		}
		return out;
	}
	
	public String getActualCoreSetting(char c){
		Integer[] pole = drum.getActualCoreSetting();
		String out =  new String();
		for(int i=0;i<pole.length;i++){
			out = out + toLetterDefault(pole[i]);
			if (i < 9){
				out = out + '-';
			}
		}
		return out;
	}
	
	public int getCoreInWheel(int rotor){
		return drum.getCoreInWheel(rotor);
	}
	
	/**
	 * drum.GRT() chooses the layout: 1 gives the wheel order only, 2 adds ring offsets, core
	 * order, core sides and core offsets, and any other value returns an empty string.
	 */
	public String getKeyTable(){
		String KeyTable = new String();
		switch (drum.GRT()){
		case 1: KeyTable = KeyTable + "\n" + "Wheel order:"+ "\t" + this.getActualWheelOrder() + '\n';
		break;
		case 2: KeyTable = KeyTable + "\n" + "Wheel order:"+ "\t" + this.getActualWheelOrder() + '\n' + 
				"Ring offsets:" + '\t' +this.getActualRingSetting() + '\n' + 
				"Core order:" + '\t'+ this.getActualCoreOrder() + '\n' +
				"Core sides:" + '\t' + this.getActualCoreSides() + '\n' +
				"Core offsets:" +'\t' +this.getActualCoreSetting();
		break;
		}
		return KeyTable;
	}
	
	/**
	 * Same layout as getKeyTable(), but in letter form and uppercased. Core sides stay numeric
	 * because their formatter has no letter variant.
	 */
	public String getKeyTable(char c){
		String KeyTable = new String();
		switch (drum.GRT()){
		case 1: KeyTable = KeyTable + "\n" + "Wheel order:"+ "\t" + this.getActualWheelOrder(c).toUpperCase() + '\n';
		break;
		case 2: KeyTable = KeyTable + "\n" + "Wheel order:"+ "\t" + this.getActualWheelOrder(c).toUpperCase() + '\n' + 
				"Ring offsets:" + '\t' +this.getActualRingSetting(c).toUpperCase() + '\n' + 
				"Core order:" + '\t'+ this.getActualCoreOrder(c).toUpperCase() + '\n' +
				"Core sides:" + '\t' + this.getActualCoreSides().toUpperCase() + '\n' +
				"Core offsets:" +'\t' +this.getActualCoreSetting(c).toUpperCase();
		break;
		}
		return KeyTable;
	}
	
	/**
	 * @param newOrder
	 * Change rotor order of wheels<br>
	 * Zmeni poradie kotuca(koliesok)
	 */
	public void setNewRotorOrder(int[] newOrder){
			drum.setNewRotorOrder(newOrder);
	}
	/**
	 * Change core order in wheels
	 * @param newOrder
	 */
	public void setNewCoreOrder(int[] newOrder){
		drum.changeCores(newOrder);
	}



	/**
	 * Each letter becomes its 0-based default value plus one, giving the 1-based order the drum
	 * takes. More than ten letters throw ArrayIndexOutOfBoundsException.
	 */
	public void setNewRotorOrder(char[] newOrder){
		int[] convert = new int[10];
		int j=0;
		for(char i : newOrder){
			convert[j] = toValueDefault(i);
			convert[j]++;
			j++;
		}
		drum.setNewRotorOrder(convert);
	}
	
	public void setNewCoreOrder(char[] newOrder){
		int[] convert = new int[10];
		int j=0;
		for(char i : newOrder){
			convert[j] = toValueDefault(i);
			convert[j]++;
			j++;
		}
		drum.changeCores(convert);
	}
	/*
	 * Set new core in wheel, all values counted from 1
	 * rotor - wheel (rotor)
	 * coreSetting - core setting
	 * ringSetting - ring setting
	 * coreSide - core side
	 */
	public void SetCore(int rotor,int coreSetting, int ringSetting,int coreSide){
		// All four arguments are 1-based and are each lowered by one for the drum.
		drum.setCore(rotor-1,coreSetting-1,ringSetting-1,coreSide-1);
	}
	
	public void SetCore(char rotor,char coreSetting, char ringSetting,int coreSide){
		drum.setCore(toValueDefault(rotor), toValueDefault(coreSetting), toValueDefault(ringSetting), coreSide);
	}
	
	
	/**
	 * Goes through Encrypt, so the reduction setting applies. Rejected characters (64) are
	 * dropped, and each input line ends with '\n'. On an IOException, the text gathered so far is
	 * returned.
	 */
	public String EncryptFile(String filename){
		String out = new String();
		try{
		BufferedReader in = new BufferedReader(new FileReader(filename));
		String str;
		while ((str = in.readLine()) != null) {
			for(int i=0;i<str.length();i++){
				Character c = Encrypt(str.charAt(i));
				if(c!=64){
					out = out + c.toString();
				}
			}
			out = out + '\n';
		}
		in.close();
		
		}catch(IOException e){
		}
		return out;
	}
	/**
	 * Same as EncryptFile but through Decrypt. It likewise keeps one '\n' per input line and
	 * returns partial text on an IOException.
	 */
	public String DecryptFile(String filename){
		String out = new String();
		try{
		BufferedReader in = new BufferedReader(new FileReader(filename));
		String str;
		while ((str = in.readLine()) != null) {
			for(int i=0;i<str.length();i++){
				Character c = Decrypt(str.charAt(i));
				if(c!=64){
					out = out + c.toString();
				}
			}
			out = out + '\n';
		}
		in.close();
		
		}catch(IOException e){
			
		}
		
		return out;
		
		
	}
	/**
	 * Calls EncryptLetter directly, so the letter path is used whatever the reduction setting.
	 */
	public void EncryptFile2Screen(String filename){
		try{
			BufferedReader in = new BufferedReader(new FileReader(filename));
			String str;
				while ((str = in.readLine()) != null) {
					for(int i=0;i<str.length();i++){
					char c = EncryptLetter(str.charAt(i));
					if(c!=64){
					System.out.print(c);
					}
				}
			}
			in.close();
			}catch(IOException e){
				System.err.println("Failed: " + e.getMessage());
		}
	}
	
	public void EncryptFile2File(String filename){
		try{
			BufferedReader in = new BufferedReader(new FileReader(filename));
			// Cuts off from the last dot and appends a suffix. For example, "msg.txt" becomes
			// "msg.encrypted.txt", and "msg" becomes "msg.encrypted.txt".
			int dot = filename.lastIndexOf(".");
			String newFilename = dot >= 0 ? filename.substring(0, dot) : filename;
			newFilename = newFilename.concat(".encrypted.txt");
			File out = new File (newFilename);
			// createNewFile returns false when the file exists. In that case it is deleted and
			// created again before writing.
			if(!out.createNewFile()){
				out.delete();
				out.createNewFile();
				System.out.format("\nOld FILE deleted...\nCreated new...\n");
			}
			FileWriter fop = new FileWriter(out);
			String str;
				while ((str = in.readLine()) != null) {
					for(int i=0;i<str.length();i++){
						char c = EncryptLetter(str.charAt(i));
						if(c!=64){
							// Line breaks are not written.
							fop.write(c);
						}
				}
			}
				fop.flush();
				fop.close();
				in.close();
				System.out.println("Done, encrypted!");
			}
			catch(IOException e){
				System.err.println("Failed: " + e.getMessage());
			}
		}
	
	/**
	 * Uses DecryptLetter directly and prints without line breaks, with status lines before and
	 * after.
	 */
	public void DecryptFile2Screen(String filename){
		try{
			BufferedReader in = new BufferedReader(new FileReader(filename));
			System.out.println("FILE reading ...");
			String str;
				while ((str = in.readLine()) != null) {
					for(int i=0;i<str.length();i++){
					char c = DecryptLetter(str.charAt(i));
					if(c!=64){
					System.out.print(c);
					}
				}
			}
			in.close();
			System.out.println("Done, decrypted!");
		}catch(IOException e){System.err.println("Failed: " + e.getMessage());}
	}
	
	/**
	 * Names the output like EncryptFile2File but with ".decrypted.txt", and likewise writes the
	 * characters without line breaks.
	 */
	public void DecryptFile2File(String filename){
		try{
			BufferedReader in = new BufferedReader(new FileReader(filename));
			int dot = filename.lastIndexOf(".");
			String newFilename = dot >= 0 ? filename.substring(0, dot) : filename;
			newFilename = newFilename.concat(".decrypted.txt");
			File out = new File (newFilename);
			if(!out.createNewFile()){
				out.delete();
				out.createNewFile();
				System.out.format("\nOld FILE deleted...\nCreated new...\n");
			}
			FileWriter fop = new FileWriter(out);
			String str;
				while ((str = in.readLine()) != null) {
					for(int i=0;i<str.length();i++){
							char c = DecryptLetter(str.charAt(i));
							if(c!=64){
								fop.write(c);
									}
								}
					}
				fop.flush();
				fop.close();
				in.close();
			}catch(IOException e){System.err.println("Failed: " + e.getMessage());}
		
	}

	
	/**
	 * Builds a new fixed array of ten characters on each call.
	 */
	public char[] getFirst10(){
		char pole[] = { 'f', 'a', 'd', 'u','l','t', '5', 'p','b', 'r', };
		return pole;
	}
}
