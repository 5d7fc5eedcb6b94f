// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.negocio.util;

/** Stand-in for the PPGD framework's string helpers. */
public final class UtilitariosString {

	/** The text as Swing HTML, its line breaks as <BR>. */
	public static String strToHtml(String texto) {
		return "<HTML>" + texto.replace("\n", "<BR>") + "</HTML>";
	}

	/** Breaks the text with quebra between words so that no line passes largura characters. */
	public static String insereQuebraDeLinha(String texto, int largura, String quebra) {
		StringBuilder sb = new StringBuilder();
		int linha = 0;
		for (String palavra : texto.split(" ")) {
			if (linha > 0 && linha + 1 + palavra.length() > largura) {
				sb.append(quebra);
				linha = 0;
			} else if (linha > 0) {
				sb.append(' ');
				linha++;
			}
			sb.append(palavra);
			linha += palavra.length();
		}
		return sb.toString();
	}
}
