/*
 * Drives the real main window through Swing events. A class rule copies
 * exemplo/declaracao.properties into a temporary folder, MainWindow.main opens it once for all the
 * tests, and abas holds the frame's SideTabs, so every test works on the same frame and tabs.
 * Events run on the event dispatch thread. They are queued with invokeLater when the test must go
 * on and wait for a dialog they open; otherwise they run with invokeAndWait, so the assertions
 * that follow see their effect.
 */
package serpro.ppgd.irpf.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static serpro.ppgd.irpf.Janelas.componentes;
import static serpro.ppgd.irpf.Janelas.dialogo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import serpro.ppgd.irpf.gui.atividaderural.AtividadeRuralCellRenderer;
import serpro.ppgd.irpf.gui.componente.PartialLineBorder;
import serpro.ppgd.irpf.gui.componente.SideTab;
import serpro.ppgd.negocio.Valor;

public class MainWindowTest {
	@ClassRule
	public static TemporaryFolder pasta = new TemporaryFolder();
	/**
	 * The tabs in depth-first order. The tests take index 0 as Bens e Direitos and index 1 as the
	 * DARF tab.
	 */
	private static List<SideTab> abas;

	@BeforeClass
	public static void abrirExemplo() throws Exception {
		File arquivo = pasta.newFile("declaracao.properties");
		Files.copy(new File("exemplo/declaracao.properties").toPath(), arquivo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		MainWindow.main(new String[] { arquivo.getPath() });
		abas = componentes(MainWindow.getFrame().getContentPane(), SideTab.class);
	}

	/**
	 * Queued and not waited on, so the test thread goes on at once and can wait for a dialog that
	 * the event opens.
	 */
	private static void evento(Component alvo, java.awt.AWTEvent evento) {
		SwingUtilities.invokeLater(() -> alvo.dispatchEvent(evento));
	}

	/**
	 * Renders a cell the way the table paints it, so its font, alignment and tooltip can be
	 * checked.
	 */
	private static Component celula(JTable tabela, int linha, int coluna) {
		return tabela.prepareRenderer(tabela.getCellRenderer(linha, coluna), linha, coluna);
	}

	@Test
	public void bensEDireitosMostraBensTotaisEPendencias() throws Exception {
		assertEquals("Bens e Direitos", abas.get(0).getName());
		assertTrue(abas.get(0).isSelected());
		List<JTable> tabelas = componentes(MainWindow.getFrame().getContentPane(), JTable.class);
		// The first JTable found is the bens list. Its last row, index 6 of 7, holds the total
		// 871.520,35 and is the only one checked in bold.
		JTable bens = tabelas.get(0);
		assertEquals(7, bens.getRowCount());
		assertEquals("871.520,35", ((Valor) bens.getValueAt(6, 3)).formatado());
		assertTrue(celula(bens, 6, 3).getFont().isBold());
		assertFalse(celula(bens, 0, 3).getFont().isBold());
		// Column 2 is right-aligned, and column 0 is centered with its text as an HTML tooltip.
		assertEquals(SwingConstants.RIGHT, ((JLabel) celula(bens, 0, 2)).getHorizontalAlignment());
		assertEquals(SwingConstants.CENTER, ((JLabel) celula(bens, 0, 0)).getHorizontalAlignment());
		assertEquals("<HTML>Apartamento</HTML>", ((JLabel) celula(bens, 0, 0)).getToolTipText());
		assertEquals(7, tabelas.get(1).getRowCount());
		assertEquals("País", tabelas.get(1).getValueAt(1, 1));
	}

	@Test
	public void abasAtivamComCliqueOuEnter() throws Exception {
		SideTab bens = abas.get(0), darf = abas.get(1);
		// Enter on the DARF tab opens the Imprimir DARF dialog, and its Cancelar button is then
		// clicked to close it.
		evento(darf, new KeyEvent(darf, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		for (JButton b : componentes(dialogo("Imprimir DARF"), JButton.class)) {
			if (b.getText().equals("Cancelar")) {
				SwingUtilities.invokeAndWait(b::doClick);
			}
		}
		// ativar ran: the DARF tab is selected and visited, and Bens is deselected.
		assertTrue(darf.isSelected() && darf.isVisited() && !bens.isSelected());
		// A plain click goes through the same ativar path and moves the selection back to Bens.
		MouseEvent clique = new MouseEvent(bens, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false);
		SwingUtilities.invokeAndWait(() -> bens.dispatchEvent(clique));
		assertTrue(bens.isSelected() && !darf.isSelected());
		// Enter on a disabled tab changes nothing. The tab is enabled again inside the same EDT
		// task, so later tests find it usable.
		SwingUtilities.invokeAndWait(() -> {
			darf.setEnabled(false);
			darf.dispatchEvent(new KeyEvent(darf, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			darf.setEnabled(true);
		});
		assertTrue(bens.isSelected() && !darf.isSelected());
	}

	@Test
	public void abaMarcaCtrlCursorEFoco() throws Exception {
		List<Object> vistos = new ArrayList<>();
		// A tab outside the main window whose action records the Ctrl bit of its event and the
		// frame's cursor at the moment it runs.
		SideTab aba = new SideTab("Outra", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				vistos.add(e.getModifiers() & ActionEvent.CTRL_MASK);
				vistos.add(MainWindow.getFrame().getCursor().getType());
			}
		}, null);
		// The tab needs a parent, because ativar walks its siblings.
		new JPanel().add(aba);
		// The Ctrl flag in the click's modifiers must reach the action as CTRL_MASK.
		MouseEvent clique = new MouseEvent(aba, MouseEvent.MOUSE_CLICKED, 0, InputEvent.CTRL_DOWN_MASK, 1, 1, 1, false);
		SwingUtilities.invokeAndWait(() -> {
			aba.dispatchEvent(clique);
			// Index 0 is taken to be the tab's own focus handler. It is called directly, so no
			// real focus is needed for the border to change.
			aba.getFocusListeners()[0].focusGained(new FocusEvent(aba, FocusEvent.FOCUS_GAINED));
		});
		// The cursor was WAIT while the action ran and is DEFAULT again afterwards.
		assertEquals(List.of(ActionEvent.CTRL_MASK, Cursor.WAIT_CURSOR), vistos);
		assertEquals(Cursor.DEFAULT_CURSOR, MainWindow.getFrame().getCursor().getType());
		assertTrue(aba.getBorder() instanceof PartialLineBorder);
		aba.getFocusListeners()[0].focusLost(new FocusEvent(aba, FocusEvent.FOCUS_LOST));
		assertFalse(aba.getBorder() instanceof PartialLineBorder);
	}

	@Test
	public void atividadeRuralPintaSomenteLeituraEditavelEFoco() {
		// Only column 1 is editable, so column 0 is painted as a read-only cell.
		JTable tabela = new JTable(new DefaultTableModel(new Object[][] { { new Valor("5,00"), "x" } }, new String[] { "a", "b" }) {
			@Override
			public boolean isCellEditable(int linha, int coluna) {
				return coluna == 1;
			}
		});
		AtividadeRuralCellRenderer renderer = new AtividadeRuralCellRenderer();
		JLabel somenteLeitura = (JLabel) renderer.getTableCellRendererComponent(tabela, new Valor("5,00"), false, false, 0, 0);
		// A read-only Valor gets these fixed foreground and background colours and right
		// alignment.
		assertEquals(new Color(11, 56, 90), somenteLeitura.getForeground());
		assertEquals(new Color(213, 231, 245), somenteLeitura.getBackground());
		assertEquals(SwingConstants.RIGHT, somenteLeitura.getHorizontalAlignment());
		// An editable cell has a white background. With focus it gets white text on the table's
		// selection background.
		assertEquals(Color.WHITE, renderer.getTableCellRendererComponent(tabela, "x", false, false, 0, 1).getBackground());
		Component focado = renderer.getTableCellRendererComponent(tabela, "x", false, true, 0, 1);
		assertEquals(Color.WHITE, focado.getForeground());
		assertEquals(tabela.getSelectionBackground(), focado.getBackground());
	}
}
