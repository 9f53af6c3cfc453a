package ch.EltaTor.abstimmen;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import ch.EltaTor.abstimmen.main.Main;
import ch.EltaTor.abstimmen.utils.FileManager;

import java.io.*;
import java.nio.file.*;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class AbstimmenTest {
	static final Path FILE = Path.of("plugins/Abstimmen/stimmen.yml");
	/**
	 * The sender word, then comma-separated permissions, then the command; callers append the
	 * sub-command or target.
	 */
	static final String ADMIN = "Admin abstimmen,abstimmen.manage.start,abstimmen.manage.stop /abstimmen ";

	static String run(String... lines) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Joining with newlines gives the server one command per line; stdin is replaced on every
		// call.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
		System.setOut(new PrintStream(out, true, UTF_8));
		try {
			StandInServer.main(new String[0]);
		} finally {
			// Restoring stdout in finally keeps later test output visible even when the server run
			// throws.
			System.setOut(stdout);
		}
		return out.toString(UTF_8);
	}

	static void assertSaid(String out, String name, String message) {
		assertTrue(out.contains("[" + name + "] " + Main.prefix + message), message);
	}

	static Map<String, Object> file() throws IOException {
		return new Yaml().load(Files.readString(FILE));
	}

	@Test
	void enableClosesVoteKeepsVotesAndRegistersCommand() throws Exception {
		Files.createDirectories(FILE.getParent());
		// An open vote on disk; one server run must leave the flag at 'false' but keep Alice's
		// vote for Bob.
		Files.writeString(FILE, "abstimmen: 'true'\nAlice: Bob\n");
		assertSaid(run("Alice abstimmen /abstimmen"), "Alice", "§3Benutzung");
		assertEquals(Map.of("abstimmen", "false", "Alice", "Bob"), file());
	}

	@Test
	void votesCountOnlyWhileOpen() throws Exception {
		Files.deleteIfExists(FILE);
		String out = run(ADMIN + "start", "Alice abstimmen /abstimmen Bob", "Carl abstimmen /abstimmen Bob",
				"Alice abstimmen /abstimmen Dave", "Eve abstimmen /abstimmen start", ADMIN + "stop",
				"Fred abstimmen /abstimmen Bob");
		assertSaid(out, "Fred", "§cEs lauft im moment keine Abstimmung");
		// Alice's second vote replaced Bob with Dave, Eve lacks the start permission so "start" is
		// stored as her vote, and Fred voted after stop so he has no entry.
		assertEquals(Map.of("abstimmen", "false", "Alice", "Dave", "Carl", "Bob", "Eve", "start"), file());
	}

	@Test
	void refusals() throws Exception {
		Files.deleteIfExists(FILE);
		String out = run("console - /abstimmen Bob", "Nick - /abstimmen Bob", "Alice abstimmen /abstimmen ALICE",
				ADMIN + "start", "abstimmen abstimmen /abstimmen Bob", "Alice abstimmen /abstimmen Carl");
		assertTrue(out.contains("[console] &8[&6Abstimmen&8] Dazu musst du ein Spieler sein"));
		assertSaid(out, "Nick", "§cDazu hast du zuwenig Rechte");
		assertSaid(out, "Alice", "§cDu darfst nicht fuer dich selber stimmen");
		assertSaid(out, "Alice", "§4Erorr: §cUnbekannte stimmen.yml");
		// The player named abstimmen voting for Bob overwrote the state key with "Bob", so Alice's
		// later vote hits the unknown-file error; ALICE was refused as a self-vote despite the
		// different case.
		assertEquals(Map.of("abstimmen", "Bob"), file());
	}

	@Test
	void fileManagerSavesWhatIsOnDiskAndDeletes() throws Exception {
		FileConfiguration cfg = FileManager.getConfiguration("a.yml", "Test");
		cfg.set("key", "saved");
		cfg.save(FileManager.getFile("a.yml", "Test"));
		cfg.set("key", "unsaved");
		// b.yml receives the disk contents of a.yml, so the unsaved in-memory value never reaches
		// it.
		FileManager.saveFile("a.yml", "Test", FileManager.getFile("b.yml", "Test"));
		assertEquals("saved", FileManager.getConfiguration("b.yml", "Test").get("key"));
		FileManager.deleteFile("a.yml", "Test");
		assertFalse(FileManager.getFile("a.yml", "Test").exists());
	}
}
