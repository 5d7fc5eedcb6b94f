// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.gui.xbeans;

import javax.swing.JComboBox;

import serpro.ppgd.negocio.Codigo;

/** Stand-in for the PPGD editor of a Codigo: a list of its table's descriptions; picking one sets the key. */
public class JEditCodigo extends JComboBox<String> {
	private static final long serialVersionUID = 1L;

	public void setInformacao(Codigo codigo) {
		removeAllItems();
		for (String[] linha : codigo.getColecaoElementoTabela()) {
			addItem(linha[1]);
			if (linha[0].equals(codigo.naoFormatado())) {
				setSelectedIndex(getItemCount() - 1);
			}
		}
		addActionListener(e -> codigo.setConteudo(codigo.getColecaoElementoTabela().get(getSelectedIndex())[0]));
	}
}
