// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.gui.xbeans;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import serpro.ppgd.negocio.Data;

/** Stand-in for the PPGD editor of a Data: shows it, and what is typed sets it. */
public class JEditData extends JTextField {
	private static final long serialVersionUID = 1L;

	public void setInformacao(Data data) {
		setText(data.formatado());
		getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				data.setConteudo(getText());
			}

			public void removeUpdate(DocumentEvent e) {
				data.setConteudo(getText());
			}

			public void changedUpdate(DocumentEvent e) {
			}
		});
	}

	public void setEstiloFonte(int estilo) {
		setFont(getFont().deriveFont(estilo));
	}
}
