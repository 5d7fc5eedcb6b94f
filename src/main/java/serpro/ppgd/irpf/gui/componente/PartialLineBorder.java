/*
 * Gives a tab an outline in one colour with the given top, left and bottom widths and a right
 * width of zero.
 */
package serpro.ppgd.irpf.gui.componente;

import java.awt.Color;

import javax.swing.border.MatteBorder;

/** Line on the top, left and bottom of a tab, open on the right toward its screen. */
public final class PartialLineBorder extends MatteBorder {
	private static final long serialVersionUID = 1L;

	public PartialLineBorder(Color cor, int topo, int esquerda, int base) {
		// MatteBorder takes top, left, bottom, right, so the fixed 0 leaves the right side
		// undrawn: (cor, 1, 1, 1) draws three one-pixel sides.
		super(topo, esquerda, base, 0, cor);
	}
}
