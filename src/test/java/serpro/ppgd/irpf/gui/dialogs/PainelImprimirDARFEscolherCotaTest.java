/*
 * Opens PainelImprimirDARFEscolherCota in its own dialog over a declaration written to a temporary
 * file. The tests check the quota list, the DARF shown in a JasperReports preview, the messages
 * shown instead of printing, and the darfs.txt log that ArquivoDarf writes into the temporary
 * folder. abrir writes a CPF, a name and 3 quotas of 1.234,56, then the test's extra lines, which
 * can override those keys. imprimir clicks Ok, waits for the Darf preview, reads the texts of its
 * first page and closes it.
 */
package serpro.ppgd.irpf.gui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static serpro.ppgd.irpf.Janelas.componentes;
import static serpro.ppgd.irpf.Janelas.dialogo;
import static serpro.ppgd.irpf.Janelas.mensagem;

import classes.AppSettings;
import classes.ArquivoDarf;
import classes.MensagemUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintImage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import serpro.ppgd.gui.xbeans.JEditCodigo;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.irpf.DeclaracaoIRPF;

public class PainelImprimirDARFEscolherCotaTest {
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/** The dialog over a declaration of 3 quotas of 1.234,56 with these other fields. */
	private JDialog abrir(String... campos) throws Exception {
		List<String> linhas = new ArrayList<>(List.of("identificadorDeclaracao.cpf=12345678909",
				"identificadorDeclaracao.nome=Maria", "resumo.calculoImposto.numQuotas=3", "resumo.calculoImposto.valorQuota=1.234,56"));
		linhas.addAll(List.of(campos));
		File arquivo = pasta.newFile();
		Files.write(arquivo.toPath(), linhas);
		// ArquivoDarf is pointed at the rule's folder before loading, so darfs.txt is written
		// where the tests read it and starts fresh in each test.
		ArquivoDarf.setPasta(pasta.getRoot());
		DeclaracaoIRPF declaracao = DeclaracaoIRPF.carregar(arquivo);
		JDialog janela = new JDialog((JDialog) null, "Imprimir DARF");
		// The dialog is built and shown with invokeAndWait, so the panel exists before the test
		// looks for its components.
		SwingUtilities.invokeAndWait(() -> {
			janela.add(new PainelImprimirDARFEscolherCota(declaracao, 0));
			janela.pack();
			janela.setVisible(true);
		});
		return janela;
	}

	private static void clicar(JDialog janela, String botao) {
		for (JButton b : componentes(janela, JButton.class)) {
			if (b.getText().equals(botao)) {
				// The click is queued and not waited on, so the test thread can go on and poll for
				// the message or preview it opens.
				SwingUtilities.invokeLater(b::doClick);
			}
		}
	}

	/** Clicks Ok and gives the texts of the preview's page, "imagem" for its barcode. */
	private static List<String> imprimir(JDialog janela) throws Exception {
		clicar(janela, "Ok");
		JDialog previa = dialogo("Darf");
		// The report is reached through the viewer's private viewerContext field, read by
		// reflection.
		Field controle = JRViewer.class.getDeclaredField("viewerContext");
		controle.setAccessible(true);
		List<String> textos = new ArrayList<>();
		JRViewerController c = (JRViewerController) controle.get(componentes(previa, JRViewer.class).get(0));
		for (JRPrintElement e : c.getJasperPrint().getPages().get(0).getElements()) {
			// Texts keep their full content, images become "imagem" and any other element an empty
			// string, so the checks can use contains on plain strings.
			textos.add(e instanceof JRPrintText ? ((JRPrintText) e).getFullText() : e instanceof JRPrintImage ? "imagem" : "");
		}
		// Disposing the preview keeps a later dialogo("Darf") call from finding it.
		previa.dispose();
		return textos;
	}

	@Test
	public void imprimeADarfDaQuotaEscolhida() throws Exception {
		JDialog janela = abrir();
		JEditCodigo quotas = componentes(janela, JEditCodigo.class).get(0);
		// The three quotas are labelled with their number and due date, for example quota 01 due
		// 30/04/2018 and quota 03 due 29/06/2018. The first is preselected.
		assertEquals(3, quotas.getItemCount());
		assertEquals("   01  -  Vencimento: 30/04/2018", quotas.getItemAt(0));
		assertEquals("   03  -  Vencimento: 29/06/2018", quotas.getItemAt(2));
		assertEquals(0, quotas.getSelectedIndex());
		// Index 1 selects quota 2, so 02 and its due date 31/05/2018 must appear on the DARF.
		SwingUtilities.invokeAndWait(() -> quotas.setSelectedIndex(1));

		List<String> darf = imprimir(janela);
		// Ok hides the dialog where the quota is chosen.
		assertFalse(janela.isVisible());
		// Each text only has to appear somewhere on the page, in any order, and the barcode must
		// be drawn as an image.
		for (String texto : List.of("Maria", "12345678909", "31/12/2017", "0211", "02", "31/05/2018", "1.234,56", "30/04/2018",
				"85640000012-6 34560064021-2 10001234567-2 89093112171-3", "imagem")) {
			assertTrue(texto, darf.contains(texto));
		}
		// Printing logs one line that names the CPF, origi and the chosen quota number.
		assertEquals(List.of("DARF-12345678909-origi-quota2"), Files.readAllLines(new File(pasta.getRoot(), "darfs.txt").toPath()));
	}

	@Test
	public void periodoDeApuracaoDaSaidaEhAVesperaDaCondicaoDeNaoResidente() throws Exception {
		// For tipo saida the period is the day before dtCondicaoNaoResidente: 01/03/2017 gives
		// 28/02/2017.
		assertTrue(imprimir(abrir("identificadorDeclaracao.tipo=saida", "saida.dtCondicaoNaoResidente=01/03/2017")).contains("28/02/2017"));
	}

	@Test
	public void naoImprimeSemDataOuAbaixoDeDezReais() throws Exception {
		// A judicial espolio without a decision date cannot be printed. Neither can a saida
		// without dtCondicaoNaoResidente, nor a quota of 9,99. mensagem waits for each message and
		// closes it.
		clicar(abrir("identificadorDeclaracao.tipo=espolio", "espolio.tipoJudicial=1"), "Ok");
		assertEquals(MensagemUtil.getMensagem("darf_sem_info"), mensagem());
		clicar(abrir("identificadorDeclaracao.tipo=saida"), "Ok");
		assertEquals(MensagemUtil.getMensagem("darf_sem_info"), mensagem());
		clicar(abrir("resumo.calculoImposto.valorQuota=9,99"), "Ok");
		assertEquals(MensagemUtil.getMensagem("darf_sem_info"), mensagem());
		clicar(abrir("resumo.calculoImposto.valorQuota=1.234.567.890,00"), "Ok");
		assertEquals(MensagemUtil.getMensagem("darf_valor_invalido"), mensagem());
	}

	@Test
	public void debitoAutomaticoDaPrimeiraQuotaNaoImprime() throws Exception {
		// With automatic debit authorized and indicadorPrimeiraQuota 1, the preselected first
		// quota is refused.
		clicar(abrir("resumo.calculoImposto.debitoAutomatico=autorizado", "resumo.calculoImposto.indicadorPrimeiraQuota=1"), "Ok");
		assertEquals(MensagemUtil.getMensagem("darf_debto_automatico"), mensagem());
	}

	@Test
	public void espolioJudicialApuraNaDataDaDecisao() throws Exception {
		// The decision date becomes the period. An authorized debit without indicadorPrimeiraQuota
		// does not stop printing, and a declaracaoRetificadora logs retif where the first test
		// logged origi.
		assertTrue(imprimir(abrir("identificadorDeclaracao.tipo=espolio", "espolio.tipoJudicial=1", "espolio.dtDecisaoJud=15/08/2017",
				"contribuinte.declaracaoRetificadora=1", "resumo.calculoImposto.debitoAutomatico=autorizado")).contains("15/08/2017"));
		assertTrue(Files.readString(new File(pasta.getRoot(), "darfs.txt").toPath()).contains("-retif-quota1"));
	}

	@Test
	public void cancelarFechaEAjudaMostraOTopico() throws Exception {
		// The flag is static and is read while abrir builds the panel, so it is turned off again
		// at once to keep other tests unaffected.
		AppSettings.showPaymentDate = true;
		JDialog janela = abrir();
		AppSettings.showPaymentDate = false;
		// With the flag on, the payment date field shows today's date.
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), componentes(janela, JEditData.class).get(0).getText());
		// The Ajuda button shows its help topic in a message pane, which mensagem reads and
		// closes.
		clicar(janela, "Ajuda");
		assertEquals("Ajuda: Como fazer para.../Imprimir Darf do IRPF", mensagem());
		clicar(janela, "Cancelar");
		// Cancelar is only queued, so the test sleeps briefly before checking that the dialog is
		// hidden and that no DARF was logged.
		Thread.sleep(300);
		assertFalse(janela.isVisible());
		assertFalse(new File(pasta.getRoot(), "darfs.txt").exists());
	}
}
