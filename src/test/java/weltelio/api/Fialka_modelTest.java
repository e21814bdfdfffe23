/*
 * Checks the shared Fialka_model through its public calls. The tests cover text round trips on
 * PROTON-II with a card, wheel and core orders and core setup, and the rejection of characters
 * with the result 64. They also cover digit-only and mixed keyboards, letter wheel orders and
 * refused repeats, the file helpers, counter wrap-around, and positions read back. plainMachine
 * resets every setting before each test because the singleton keeps its state from one test to the
 * next.
 */
package weltelio.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Fialka_modelTest
{
	private final Fialka_model f = Fialka_model.getInstance();
	
	@BeforeEach
	void plainMachine()
	{
		f.setMachineType(M_125_model.machine_type.M125_MN);
		f.setKeyboard(M_125_model.keyboard.normal);
		f.setReduction(M_125_model.reduction.s30);
		f.setRotorType(Drum.rotor_type.PROTON1);
		f.setRotorWiring(Drum.Seria.K6);
		// Identity card: input contact n is wired to output contact n.
		f.setCard(new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23,
			24, 25, 26, 27, 28, 29, 30 });
		f.setNewRotorOrder(new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 });
		f.setNewCoreOrder(new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 });
		f.reset_counter();
		f.setMode(0);
	}
	
	/**
	 * Same per-character path as DefaultUI.crypt, but without line handling. A result of 64 marks
	 * a rejected character and is dropped.
	 */
	private String type(String text, boolean encrypt)
	{
		StringBuilder out = new StringBuilder();
		for(char c : text.toCharArray())
		{
			char result = encrypt ? f.Encrypt(c) : f.Decrypt(c);
			if(result != 64)
				out.append(result);
		}
		return out.toString();
	}
	
	@Test
	void textComesBackOnProton2WithCardOrdersAndCores()
	{
		// PROTON2 is set before SetCore, which throws an Error on PROTON-I.
		f.setRotorType(Drum.rotor_type.PROTON2);
		f.setRotorWiring(Drum.Seria.K3);
		f.setCard(new int[] { 5, 17, 30, 2, 11, 23, 8, 14, 26, 1, 20, 29, 3, 9, 16, 24, 12, 27, 6, 19, 4, 28, 10,
			15, 22, 7, 25, 13, 21, 18 });
		f.setNewRotorOrder(new int[] { 4, 9, 1, 10, 2, 7, 3, 8, 5, 6 });
		f.setNewCoreOrder(new int[] { 2, 1, 4, 3, 6, 5, 8, 7, 10, 9 });
		// The arguments are wheel, core offset, ring offset and core side, in the order
		// SetOnProton2 passes them.
		f.SetCore(1, 5, 7, 2);
		f.SetCore(6, 30, 2, 1);
		f.SetCore(10, 13, 29, 2);
		f.setNewRotorPosition("kvzjghcnea".toCharArray());
		String plain = "meet me at the old mill";
		String cipher = type(plain, true);
		// 23 characters, spaces included: 4 * 5 + 3.
		assertEquals("4.3", f.getCounter());
		assertEquals(23, cipher.length());
		assertNotEquals(plain, cipher);
		
		// Back to the same start positions, so decryption meets the wheels where encryption found
		// them.
		f.setNewRotorPosition("kvzjghcnea".toCharArray());
		f.setMode(2);
		// In mode 2 the spaces between cipher groups are skipped.
		assertEquals(plain, type(cipher.replaceAll("(.{5})", "$1 "), false));
	}
	
	@Test
	void rejectedCharacterGives64AndLeavesTheMachineAlone()
	{
		// Taken before the rejected characters, to show that they move no wheel.
		String positions = f.getActualPositions();
		// '2' is the normal keyboard's test sign, which carries a space.
		assertEquals(64, f.Encrypt('2'));
		assertEquals(64, f.Encrypt('.'));
		assertEquals(positions, f.getActualPositions());
		assertEquals("0.0", f.getCounter());
	}
	
	@Test
	void digitsOnlyEncryptToDigitsAndBack()
	{
		f.setMachineType(M_125_model.machine_type.M125_3MN);
		f.setReduction(M_125_model.reduction.s10);
		assertEquals(64, f.Encrypt('5'), "s10 gives nothing without the shift keyboard");
		f.setKeyboard(M_125_model.keyboard.shift);
		f.setNewRotorPosition("fadult5pbr".toCharArray());
		// 21 characters: the 'a' gives 64 under s10, so 20 digits remain, and decryption gives
		// them back without the 'a'.
		String cipher = type("0123456789a9876543210", true);
		assertEquals(20, cipher.length());
		assertEquals(true, cipher.matches("[0-9]+"), cipher);
		f.setNewRotorPosition("fadult5pbr".toCharArray());
		assertEquals("01234567899876543210", type(cipher, false));
	}
	
	@Test
	void mixedKeyboardTakesShiftCharactersAfterItsSwitch()
	{
		f.setMachineType(M_125_model.machine_type.M125_3MN);
		f.setKeyboard(M_125_model.keyboard.mixed);
		assertEquals(64, f.Encrypt('='), "the normal layout is in force before the switch");
		f.setNewRotorPosition(f.getFirst10());
		String cipher = type("ab7=+", true);
		assertEquals(5, cipher.length());
		
		// Setting normal and then mixed again lets decryption start from the mixed keyboard's
		// state before its switch, as encryption did.
		f.setKeyboard(M_125_model.keyboard.normal);
		f.setKeyboard(M_125_model.keyboard.mixed);
		f.setNewRotorPosition(f.getFirst10());
		assertEquals("ab7=+", type(cipher, false));
	}
	
	@Test
	void ordersTakeLettersAndRefuseARepeatedWheel()
	{
		f.setNewRotorOrder("adfultpbr5".toCharArray());
		assertEquals("A-D-F-U-L-T-P-B-R-5", f.getActualWheelOrder('c').toUpperCase());
		// Wheel 1 twice and core 10 twice are both refused. The wheel order stays as the letters
		// set it, and the core order stays the identity from plainMachine.
		f.setNewRotorOrder(new int[] { 1, 1, 3, 4, 5, 6, 7, 8, 9, 10 });
		f.setNewCoreOrder(new int[] { 2, 1, 4, 3, 6, 5, 8, 7, 10, 10 });
		assertEquals("2-3-1-4-5-6-8-9-10-7", f.getActualWheelOrder());
		assertEquals("1-2-3-4-5-6-7-8-9-10", f.getActualCoreOrder());
	}
	
	@Test
	void fileHelpersGiveTheTextBack(@TempDir Path dir) throws Exception
	{
		f.setMachineType(M_125_model.machine_type.M125_3MN);
		f.setKeyboard(M_125_model.keyboard.shift);
		Path msg = dir.resolve("msg.txt");
		// 'q' is not on the shift keyboard and is dropped.
		Files.writeString(msg, "\u0159=4+ 9\u011bq:5");
		f.setNewRotorPosition(f.getFirst10());
		f.EncryptFile2File(msg.toString());
		f.setNewRotorPosition(f.getFirst10());
		// EncryptFile2File wrote msg.encrypted.txt. Decryption adds .decrypted to that base name,
		// and the non-ASCII characters and the space come back.
		f.DecryptFile2File(dir.resolve("msg.encrypted.txt").toString());
		assertEquals("\u0159=4+ 9\u011b:5", Files.readString(dir.resolve("msg.encrypted.decrypted.txt")));
		
		f.setKeyboard(M_125_model.keyboard.normal);
		f.setNewRotorPosition(f.getFirst10());
		// The normal keyboard rejects the '.', so it disappears, while each line still ends in
		// '\n'.
		Files.writeString(msg, "first line.\nsecond line\n");
		Files.writeString(dir.resolve("cipher.txt"), f.EncryptFile(msg.toString()));
		f.setNewRotorPosition(f.getFirst10());
		f.setMode(2);
		assertEquals("first line\nsecond line\n", f.DecryptFile(dir.resolve("cipher.txt").toString()));
	}
	
	@Test
	void counterRunsToThousandAndStartsAgainAtZero()
	{
		// 4999 = 999 * 5 + 4 reads as "999.4". The 5000th character wraps the counter to "0.0".
		for(int i = 0; i < 4999; i++)
			f.Encrypt('a');
		assertEquals("999.4", f.getCounter());
		f.Encrypt('a');
		assertEquals("0.0", f.getCounter());
	}
	
	@Test
	void positionsReadBackAsSetAfterAWheelOrder()
	{
		f.setNewRotorOrder(new int[] { 10, 9, 8, 7, 6, 5, 4, 3, 2, 1 });
		f.setNewRotorPosition("kvzjghcnea".toCharArray());
		assertEquals("K-V-Z-J-G-H-C-N-E-A", f.getActualPositions('c'));
		// Positions can also be given as numbers, and they read back in numeric form.
		f.setNewRotorPosition(new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 1 });
		assertEquals("0-0-0-0-0-0-0-0-0-1", f.getActualPositions());
	}
}
