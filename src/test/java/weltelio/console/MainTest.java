/*
 * Runs the console demo weltelio.console.Main as a separate Java process inside a temporary
 * directory, with the compiled classes on its class path. It then checks the key settings the demo
 * prints and the encrypted and decrypted files it leaves next to its input.
 */
package weltelio.console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest
{
	@Test
	void consoleDemoEncryptsAndDecryptsTheFile(@TempDir Path dir) throws Exception
	{
		Files.writeString(dir.resolve("C:\\pozriet si.txt"), "the quick brown fox jumps\n");
		// target/classes is resolved against the test's own working directory before the child
		// process is moved into the temporary one.
		Process demo = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
			Paths.get("target", "classes").toAbsolutePath().toString(), "weltelio.console.Main")
			.directory(dir.toFile()).redirectErrorStream(true).start();
		String printed = new String(demo.getInputStream().readAllBytes());
		assertEquals(0, demo.waitFor(), printed);
		assertTrue(printed.contains("Wheel order:\t10-9-8-7-6-5-4-3-2-1"), printed);
		assertTrue(printed.contains("0-0-0-0-0-0-0-0-0-1"), printed);
		assertNotEquals("the quick brown fox jumps", Files.readString(dir.resolve("C:\\pozriet si.encrypted.txt")));
		assertEquals("the quick brown fox jumps", Files.readString(dir.resolve("C:\\pozriet si.encrypted.decrypted.txt")));
	}
}
