/*
 * Drives the Fialka_model singleton from the console. It sets rotor type, wiring, core, rotor
 * order and positions, then prints the key table and positions. It then encrypts one file and
 * decrypts the derived ".encrypted.txt" file. Positions are reset from getFirst10() before each
 * pass, so both passes start from the same setting.
 */
package weltelio.console;

import weltelio.api.Drum;
import weltelio.api.Fialka_model;

public class Main {


    private static Fialka_model fialka;

    public static void main(String[] args) {
        fialka = Fialka_model.getInstance();
        fialka.setRotorType(Drum.rotor_type.PROTON2);
        fialka.setRotorWiring(Drum.Seria.K3);
        fialka.SetCore(10, 1, 1, 2);
        int newOrder[] = { 10, 9, 8, 7, 6, 5, 4, 3, 2, 1 };
        fialka.setNewRotorOrder(newOrder);
        int newOrder2[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 1 };
        fialka.setNewRotorPosition(newOrder2);
        System.out.println(fialka.getKeyTable());
        System.out.println(fialka.getActualPositions());
        System.out.println();
        fialka.setNewRotorPosition(fialka.getFirst10());
        System.out.println(fialka.getActualPositions());

        String filename = "C:\\pozriet si.txt";
        fialka.EncryptFile2File(filename);

        fialka.setNewRotorPosition(fialka.getFirst10());
        // Strips the last extension and appends ".encrypted.txt", so "C:\pozriet si.txt" becomes
        // "C:\pozriet si.encrypted.txt".
        String newFilename = filename.substring(0, filename.lastIndexOf("."));
        newFilename = newFilename.concat(".encrypted.txt");
        fialka.DecryptFile2File(newFilename);
    }
}
