/*
 * Builds two read-only tables once from the loaded declaration: the bens with two running totals,
 * and each bem's failed validations. Nothing refreshes them after construction.
 */
package serpro.ppgd.irpf.gui;

import java.awt.GridLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import serpro.ppgd.irpf.DeclaracaoIRPF;
import serpro.ppgd.irpf.bens.Bem;
import serpro.ppgd.negocio.Valor;

/** "Bens e Direitos": the declaration's bens with their total row and, under them, their failed validations. */
final class PainelBens extends JPanel {
	private static final long serialVersionUID = 1L;

	PainelBens(DeclaracaoIRPF declaracao) {
		// Two rows of equal height: the bens table above the pendências.
		super(new GridLayout(2, 1));
		List<Bem> bens = declaracao.getBens();
		// Running totals: each bem's values are appended with '+', and these Valor objects fill
		// the last row.
		Valor totalAnterior = new Valor();
		Valor totalAtual = new Valor();
		JTable tabelaBens = tabela(new String[] { "Código", "País", "", "" });
		JTable tabelaPendencias = tabela(new String[] { "Bem", "Campo", "Pendência" });
		DefaultTableModel modeloBens = (DefaultTableModel) tabelaBens.getModel();
		DefaultTableModel modeloPendencias = (DefaultTableModel) tabelaPendencias.getModel();
		for (int i = 0; i < bens.size(); i++) {
			Bem bem = bens.get(i);
			// Cells hold the field objects rather than text and are drawn by
			// InformacaoTableCellRenderer.
			modeloBens.addRow(new Object[] { bem.getCodigo(), bem.getPais(), bem.getValorExercicioAnterior(), bem.getValorExercicioAtual() });
			totalAnterior.append('+', bem.getValorExercicioAnterior());
			totalAtual.append('+', bem.getValorExercicioAtual());
			for (String[] pendencia : bem.validar()) {
				// Bens are numbered from 1 and shown with their código's description, so the first
				// bem's rows start with "1 - ".
				modeloPendencias.addRow(new Object[] { (i + 1) + " - " + bem.getCodigo().getDescricaoDefault(), pendencia[0], pendencia[1] });
			}
		}
		modeloBens.addRow(new Object[] { "Total", "", totalAnterior, totalAtual });
		for (int coluna = 2; coluna < 4; coluna++) {
			// The headings come from the first bem's Valor labels. With no bens, the Total row is
			// the only row and the headings stay blank.
			tabelaBens.getColumnModel().getColumn(coluna).setHeaderValue(bens.isEmpty() ? "" : ((Valor) modeloBens.getValueAt(0, coluna)).getNomeCampo());
			tabelaBens.getColumnModel().getColumn(coluna).setCellRenderer(new LastRowBoldCellRenderer(true));
		}
		add(new JScrollPane(tabelaBens));
		add(new JScrollPane(tabelaPendencias));
	}

	private static JTable tabela(String[] colunas) {
		JTable tabela = new JTable(new DefaultTableModel(colunas, 0) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int linha, int coluna) {
				// Every cell is read-only.
				return false;
			}
		});
		tabela.setDefaultRenderer(Object.class, new InformacaoTableCellRenderer());
		return tabela;
	}
}
