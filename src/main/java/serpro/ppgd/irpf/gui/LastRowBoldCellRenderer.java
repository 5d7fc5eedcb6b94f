/*
 * Renders each table cell as a freshly built opaque label whose text, colours and alignment follow
 * the cell's value and editability, optionally drawing the table's final row in bold. A new JLabel
 * is made on every call, so nothing carries over between cells; the only state is the bold flag
 * fixed at construction.
 */
package serpro.ppgd.irpf.gui;

import classes.AppSettings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Valor;

public final class LastRowBoldCellRenderer implements TableCellRenderer {
	private boolean boldLastRow = false;

	public LastRowBoldCellRenderer() {
		boldLastRow = false;
	}

	public LastRowBoldCellRenderer(boolean boldLastRow) {
		this.boldLastRow = boldLastRow;
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object valor, boolean selecionado, boolean focado, int linha, int coluna) {
		JLabel label = new JLabel();
		label.setOpaque(true);
		// Informacao values show their formatted text; anything else uses toString.
		label.setText(valor instanceof Informacao ? ((Informacao) valor).formatado() : valor.toString());
		// Read-only cells take the default panel background, while editable cells are white in a
		// plain font.
		if (!table.getModel().isCellEditable(linha, coluna)) {
			label.setBackground(new JPanel().getBackground());
		} else {
			label.setBackground(Color.WHITE);
			Font f = label.getFont();
			f = f.deriveFont(Font.PLAIN);
			label.setFont(f);
		}
		if (valor instanceof Valor) {
			label.setHorizontalAlignment(SwingConstants.RIGHT);
		} else if (valor instanceof Alfa) {
			label.setHorizontalAlignment(SwingConstants.LEFT);
		} else {
			label.setHorizontalAlignment(SwingConstants.CENTER);
		}
		
		// The focused cell replaces the colours chosen above with white text on the table's
		// selection background.
		if(focado) {
			label.setForeground(Color.WHITE);
			label.setBackground(table.getSelectionBackground());
		}
		// With the flag set, only the last row is bold; for a 5-row table that is row 4. This runs
		// after the plain-font step, so bold also applies to editable cells.
		if(boldLastRow && linha == table.getRowCount() -1 ) {
			Font f = label.getFont();
			f = f.deriveFont(Font.BOLD);
			label.setFont(f);
		}
		label.setBorder(AppSettings.cellBorder);
		return label;
	}
}
