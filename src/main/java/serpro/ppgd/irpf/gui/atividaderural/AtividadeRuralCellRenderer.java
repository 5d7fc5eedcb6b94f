/*
 * Renders each table cell as a new opaque label showing the value's formatted text. Read-only
 * cells use fixed foreground and background colours, editable cells are white in a plain font, and
 * alignment follows the value's type. The focused cell is redrawn in white on the table's
 * selection background, replacing either scheme.
 */
package serpro.ppgd.irpf.gui.atividaderural;

import classes.AppSettings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Valor;

public final class AtividadeRuralCellRenderer implements TableCellRenderer {
        /**
         * Text colour for cells the table model reports as not editable.
         */
        private static final Color FOREGROUND_COLOR = new Color(11, 56, 90);
	/**
	 * Background paired with FOREGROUND_COLOR for non-editable cells.
	 */
	private static final Color BACKGROUND_COLOR = new Color(213, 231, 245);

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object valor, boolean selecionado, boolean focado, int linha, int coluna) {
		JLabel label = new JLabel();
		label.setOpaque(true);
		label.setText(valor instanceof Informacao ? ((Informacao) valor).formatado() : valor.toString());
		if (!table.getModel().isCellEditable(linha, coluna)) {
			label.setForeground(FOREGROUND_COLOR);
                        label.setBackground(BACKGROUND_COLOR);
		} else {
			label.setBackground(Color.WHITE);
			Font f = label.getFont();
			f = f.deriveFont(Font.PLAIN);
			label.setFont(f);
		}
		// Valor amounts are right-aligned, Alfa text is left-aligned, and everything else is
		// centred.
		if (valor instanceof Valor) {
			label.setHorizontalAlignment(SwingConstants.RIGHT);
		} else if (valor instanceof Alfa) {
			label.setHorizontalAlignment(SwingConstants.LEFT);
		} else {
			label.setHorizontalAlignment(SwingConstants.CENTER);
		}
		
		if(focado) {
			label.setForeground(Color.WHITE);
			label.setBackground(table.getSelectionBackground());
		}
		label.setBorder(AppSettings.cellBorder);
		return label;
	}
}
