/*
 * Starts the program: main loads the declaration named by its argument and points the DARF record
 * at that file's folder. It then builds the window on the Swing event thread. The window has a
 * column of tabs on the left and a CardLayout of screens. Static fields share the frame and the
 * screens with NamedAction and the helper classes.
 */
package serpro.ppgd.irpf.gui;

import classes.ArquivoDarf;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import serpro.ppgd.irpf.DeclaracaoIRPF;
import serpro.ppgd.irpf.gui.componente.SideTab;
import serpro.ppgd.irpf.gui.dialogs.PainelImprimirDARFEscolherCota;
import serpro.ppgd.negocio.ConstantesGlobais;

/** The program's start and main window: a column of SideTabs and the chosen screen beside it. */
public final class MainWindow {
	/**
	 * Null until abrir runs; UiUtil and ReportPrinter reach it through getFrame.
	 */
	private static JFrame frame;
	static {
		// Plain labels, so that only a bold cell (the total row) stands out.
		UIManager.put("swing.boldMetal", Boolean.FALSE);
	}
	private static final CardLayout telas = new CardLayout();
	private static final JPanel painelTelas = new JPanel(telas);

	public static JFrame getFrame() {
		return frame;
	}

	public static void mostrarTela(String nome) {
		telas.show(painelTelas, nome);
	}

	/** Opens the declaration file named by the first argument in the main window. */
	public static void main(String[] args) throws Exception {
		// With no argument, args[0] throws before anything is shown.
		File arquivo = new File(args[0]);
		DeclaracaoIRPF declaracao = DeclaracaoIRPF.carregar(arquivo);
		ArquivoDarf.setPasta(arquivo.getAbsoluteFile().getParentFile());
		// The window is built on the event thread, and main waits until abrir returns.
		SwingUtilities.invokeAndWait(() -> abrir(declaracao));
	}

	private static void abrir(DeclaracaoIRPF declaracao) {
		frame = new JFrame("IRPF " + ConstantesGlobais.EXERCICIO + " - " + declaracao.getIdentificadorDeclaracao().getNome());
		// The only card, so CardLayout shows it first.
		painelTelas.add(new PainelBens(declaracao), "Bens e Direitos");
		SideTab bens = new SideTab("Bens e Direitos", "Bens e Direitos", null, false);
		SideTab darf = new SideTab("Imprimir DARF", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				// Modal: a new dialog on each click, blocking until it is closed.
				JDialog dialogo = new JDialog(frame, "Imprimir DARF", true);
				dialogo.add(new PainelImprimirDARFEscolherCota(declaracao, 0));
				dialogo.pack();
				dialogo.setLocationRelativeTo(frame);
				dialogo.setVisible(true);
			}
		}, null);
		bens.setSelected(true);
		// One column, as many rows as tabs, 2 pixels apart.
		JPanel abas = new JPanel(new GridLayout(0, 1, 0, 2));
		abas.setBackground(SideTab.DEFAULT_BACKGROUND);
		abas.add(bens);
		abas.add(darf);
		JPanel coluna = new JPanel(new BorderLayout());
		coluna.setBackground(SideTab.DEFAULT_BACKGROUND);
		// NORTH keeps the tabs at their preferred height at the top of the column.
		coluna.add(abas, BorderLayout.NORTH);
		frame.add(coluna, BorderLayout.WEST);
		frame.add(painelTelas);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(1000, 600);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
