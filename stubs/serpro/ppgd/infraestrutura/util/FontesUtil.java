// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.infraestrutura.util;

import java.awt.Font;

/** Stand-in for the PPGD platform's fonts. */
public final class FontesUtil {
	public static final Font FONTE_MENOR = new Font(Font.SANS_SERIF, Font.PLAIN, 11);
}
