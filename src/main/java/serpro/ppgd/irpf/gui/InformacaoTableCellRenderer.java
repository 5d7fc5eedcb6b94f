/*
 * Extends the default Swing cell renderer so that cells holding Informacao values are aligned by
 * kind, every cell gets the shared cell border, and labels get a wrapped HTML tooltip. The
 * superclass call supplies the label, text and selection colours. This class only adjusts that
 * same component before returning it.
 */
package serpro.ppgd.irpf.gui;

import classes.AppSettings;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.util.UtilitariosString;

public class InformacaoTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component componente = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		// Alignment follows the value's type: Valor amounts go right, Alfa text goes left, and any
		// other Informacao is centred.
		if (value instanceof Informacao) {
			if (value instanceof Valor) {
				setHorizontalAlignment(SwingConstants.RIGHT);
			} else if (value instanceof Alfa) {
				setHorizontalAlignment(SwingConstants.LEFT);
			} else {
				setHorizontalAlignment(SwingConstants.CENTER);
			}
		}

		if (componente instanceof JComponent) {
			((JComponent) componente).setBorder(AppSettings.cellBorder);
		}

		if (componente instanceof JLabel && value != null) {
			JLabel label = (JLabel) componente;
			// Codigo is tested before the general Informacao branch, so a code shows its default
			// description rather than its toString text.
			if (value instanceof Codigo) {
				Codigo codigo = (Codigo) value;
				if (codigo.isVazio()) {
					label.setToolTipText(null);
				} else {
					String descricao = codigo.getDescricaoDefault();
					// The text is broken every 70 characters with newlines and then turned into
					// HTML, so long text appears as several tooltip lines.
					String tooltipText = UtilitariosString.strToHtml(UtilitariosString.insereQuebraDeLinha(descricao, 70, "\n"));
			        label.setToolTipText(tooltipText);
				}
			} else if (value instanceof Informacao) {
				Informacao informacao = (Informacao) value;
				// Blank or whitespace-only text clears the tooltip instead of showing an empty
				// popup.
				if (informacao.toString().trim().isEmpty()) {
					label.setToolTipText(null);
				} else {
					String descricao = informacao.toString();
					String tooltipText = UtilitariosString.strToHtml(UtilitariosString.insereQuebraDeLinha(descricao, 70, "\n"));
			        label.setToolTipText(tooltipText);
				}
			}
		}
		return componente;
	}
}
