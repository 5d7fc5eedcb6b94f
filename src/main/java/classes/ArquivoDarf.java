/*
 * Appends the names of requested DARFs to darfs.txt, in a folder that main sets before the window
 * opens.
 */
package classes;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/** Record of the DARFs asked for: one name a line in darfs.txt, in the declaration's folder. */
public final class ArquivoDarf {
	/**
	 * The working directory until setPasta is called.
	 */
	private static File pasta = new File(".");

	public static void setPasta(File pastaDeclaracao) {
		pasta = pastaDeclaracao;
	}

	public static String montarNome(String cpf, String tipo, String quota) {
		// For cpf "C", tipo "T" and quota "2" this gives "DARF-C-T-quota2".
		return "DARF-" + cpf + "-" + tipo + "-quota" + quota;
	}

	public static void registrar(String nome) {
		try {
			// Creates the file when it is missing and adds one line per call; an IOException is
			// rethrown unchecked.
			Files.writeString(new File(pasta, "darfs.txt").toPath(), nome + System.lineSeparator(),
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
