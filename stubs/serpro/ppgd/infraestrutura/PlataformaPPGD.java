// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.infraestrutura;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * Plain stand-in for the PPGD platform's help viewer: a component keeps its help topic, and a
 * button so marked answers a press by showing its topic.
 */
public final class PlataformaPPGD {
	private static final PlataformaPPGD plataforma = new PlataformaPPGD();

	public static PlataformaPPGD getPlataforma() {
		return plataforma;
	}

	public void setHelpID(Component componente, String topico) {
		((JComponent) componente).putClientProperty("helpID", topico);
		if (componente instanceof AbstractButton) {
			((AbstractButton) componente).addActionListener(e -> JOptionPane.showMessageDialog(componente,
					"Ajuda: " + topico, "Ajuda", JOptionPane.INFORMATION_MESSAGE));
		}
	}
}
