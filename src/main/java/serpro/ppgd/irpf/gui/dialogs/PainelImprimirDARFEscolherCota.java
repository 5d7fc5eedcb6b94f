/*
 * Lets the user pick one instalment of the declaration's tax and prints its DARF slip with a
 * barcode. The constructor reads the instalment count from the declaration and fills a code list
 * with one entry per instalment; each entry's key is the zero-based index and its text ends with
 * the due date, and printQuota parses both back. printQuota builds the barcode data from the
 * declaration, registers the file name, and then either shows a message or hands the chosen
 * instalment to ReportPrinter. Ok prints the selection and hides the enclosing window, while
 * Cancel only hides it.
 */
package serpro.ppgd.irpf.gui.dialogs;

import classes.AppSettings;
import classes.ArquivoDarf;
import classes.DarfBarcodeData;
import classes.DarfException;
import classes.DarfValidationException;
import classes.DateUtil;
import classes.ReportPrinter;
import classes.UiUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import serpro.ppgd.gui.xbeans.JEditCodigo;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.irpf.DeclaracaoIRPF;
import serpro.ppgd.irpf.gui.MainWindow;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.util.PreenchedorCodigo;

public class PainelImprimirDARFEscolherCota extends JPanel {
	private static final long serialVersionUID = 1L;
	/**
	 * Every use calls get() again rather than holding a strong reference to the declaration.
	 */
	private WeakReference<DeclaracaoIRPF> declaracaoRef = null;
	/**
	 * Window id passed unchanged to ReportPrinter.
	 */
	private final int parentWindowId;
	/**
	 * One entry per instalment, keyed by the index as text and read by printQuota and the Ok
	 * button.
	 */
	Codigo codigoQuotas;
	/**
	 * Payment date shown in campoData when AppSettings.showPaymentDate is set; it starts as today.
	 */
	private Data dataAtual = new Data();

	// Variables declaration - do not modify
	private javax.swing.JButton botaoAjuda;
	private javax.swing.JButton botaoCancelar;
	private javax.swing.JButton botaoOk;
	private serpro.ppgd.gui.xbeans.JEditData campoData;

	private serpro.ppgd.gui.xbeans.JEditCodigo campoCodigo;
	private javax.swing.Box.Filler espacoEsquerdo;
	private javax.swing.Box.Filler espacoDireito;
	private javax.swing.JLabel rotuloQuota;
	private javax.swing.JPanel painelBotoes;
	private javax.swing.JPanel painelPrincipal;
	private javax.swing.JLabel rotuloVencimento;
	
	// End of variables declaration

	public PainelImprimirDARFEscolherCota(DeclaracaoIRPF d, int parentId) {
		super();
		
		// initComponents must run first because it creates campoCodigo, campoData and
		// rotuloVencimento, which are used below.
		initComponents();
		declaracaoRef = new WeakReference<DeclaracaoIRPF>(d);
		parentWindowId = parentId;
		
		// Instalment count; it bounds the loop below and, in printQuota, sets the length of the
		// print-flag array.
		int quotas = declaracaoRef.get().getResumo().getCalculoImposto().getNumQuotas().getConteudoInteiro();
		//Montar o codigo de quotas
		codigoQuotas = new Codigo();
		PreenchedorCodigo pd = new PreenchedorCodigo(codigoQuotas);

		for (int i = 0; i < quotas; i++) {
			// Instalment i falls due in month i + 4, so the first is in April; quota is the
			// 1-based number shown. For i = 2 the entry reads "   03  -  Vencimento:
			// D/06/EXERCICIO", where D comes from DateUtil.getDueDay(6, EXERCICIO).
			int mesVencimento = i + 4;
			int quota = i + 1;
			StringBuilder descricao = new StringBuilder();
			descricao.append("   ");
			descricao.append("0"+quota);
			descricao.append("  -  Vencimento: ");
			descricao.append(DateUtil.getDueDay(mesVencimento, Integer.parseInt(ConstantesGlobais.EXERCICIO)));
			descricao.append("/");
			// Months below 10 get a leading zero, so month 4 prints as 04 and month 10 as 10.
			if(mesVencimento < 10){
				descricao.append("0");				
			}
			descricao.append(mesVencimento);
			descricao.append("/");
			descricao.append(ConstantesGlobais.EXERCICIO);

			// Column 0 holds the index, which the Ok button parses as the instalment. Column 1
			// holds the text whose last space-separated token printQuota reads as the due date.
			pd.add(String.valueOf(i)).add(descricao.toString()).EOL();
		}
		pd.aplicaAlteracoes();
				
		// Preselects the first instalment, whose key is 0.
		codigoQuotas.setConteudo(0);
		campoCodigo.setInformacao(codigoQuotas);
		
		// The date field and its notice label are shown only when the setting is on; otherwise
		// both are hidden.
		if(AppSettings.showPaymentDate){
			dataAtual.setConteudo(new Date());
			campoData.setInformacao(dataAtual);
			campoData.setVisible(true);
		}else{
			rotuloVencimento.setVisible(false);
			campoData.setVisible(false);
		}
		rotuloVencimento.setIcon(UiUtil.loadIcon("/icones/png16px/atencao.png"));
	}

	private void initComponents() {
		rotuloQuota = new JLabel();
		painelPrincipal = new JPanel();
		// Fillers that can grow without limit sit on both sides of the button panel, centring it
		// in painelPrincipal.
		espacoEsquerdo = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(Short.MAX_VALUE, 0));
		painelBotoes = new JPanel();
		botaoOk = new JButton();
		botaoCancelar = new JButton();
		botaoAjuda = new JButton();
		espacoDireito = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(Short.MAX_VALUE, 0));
		campoCodigo = new JEditCodigo();
		campoData = new JEditData();
		rotuloVencimento = new JLabel();

		setBackground(new Color(241, 245, 249));

		rotuloQuota.setHorizontalAlignment(SwingConstants.LEFT);
		rotuloQuota.setText("<HTML>Selecione a quota:</HTML>");
		rotuloQuota.setToolTipText("");
		rotuloQuota.setMaximumSize(new Dimension(117, 15));
		rotuloQuota.setMinimumSize(new Dimension(117, 15));
		rotuloQuota.setPreferredSize(new Dimension(117, 21));

		painelPrincipal.setBackground(new Color(241, 245, 249));
		painelPrincipal.setOpaque(false);
		painelPrincipal.setLayout(new BoxLayout(painelPrincipal, BoxLayout.LINE_AXIS));
		painelPrincipal.add(espacoEsquerdo);

		painelBotoes.setOpaque(false);

		botaoOk.setMnemonic('o');
		botaoOk.setText("Ok");
		botaoOk.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				botaoOkActionPerformed(evt);
			}
		});

		botaoCancelar.setMnemonic('c');
		botaoCancelar.setText("Cancelar");
		botaoCancelar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				botaoCancelarActionPerformed(evt);
			}
		});

		botaoAjuda.setMnemonic('a');
		botaoAjuda.setText("Ajuda");

		GroupLayout painelBotoesLayout = new GroupLayout(painelBotoes);
		painelBotoes.setLayout(painelBotoesLayout);
		painelBotoesLayout.setHorizontalGroup(painelBotoesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(painelBotoesLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(botaoOk, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(botaoCancelar)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(botaoAjuda)
						.addContainerGap()));
		painelBotoesLayout.setVerticalGroup(painelBotoesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(painelBotoesLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(painelBotoesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(botaoOk)
								.addComponent(botaoCancelar)
								.addComponent(botaoAjuda))
						.addContainerGap()));

		painelPrincipal.add(painelBotoes);
		painelPrincipal.add(espacoDireito);

		campoData.setEstiloFonte(Font.PLAIN);
		campoData.setToolTipText("Informe a data de nascimento com dois d\u00edgitos para dia , m\u00eas e quatro para ano");
		campoData.setVisible(false);

		// The notice uses the April due day of the exercise year, the same date printQuota sets as
		// the slip's validity.
		rotuloVencimento.setText("DARF v\u00e1lido para pagamento at\u00e9 "
				+ DateUtil.getDueDay(4, Integer.parseInt(ConstantesGlobais.EXERCICIO)) + "/04/" + ConstantesGlobais.EXERCICIO);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup()
										.addContainerGap(24, Short.MAX_VALUE)
										.addComponent(painelPrincipal, GroupLayout.PREFERRED_SIZE, 393, GroupLayout.PREFERRED_SIZE))
								.addGroup(layout.createSequentialGroup()
										.addGap(45, 45, 45)
										.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(campoCodigo, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
												.addComponent(rotuloQuota, GroupLayout.PREFERRED_SIZE, 131, GroupLayout.PREFERRED_SIZE)
												.addComponent(campoData, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
												.addComponent(rotuloVencimento))
										.addGap(0, 0, Short.MAX_VALUE)))
						.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGap(45, 45, 45)
						.addComponent(rotuloQuota, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(campoCodigo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(rotuloVencimento)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(campoData, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 58, Short.MAX_VALUE)
						.addComponent(painelPrincipal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap()));

		PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../Imprimir Darf do IRPF");
		PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, "Como fazer para.../Imprimir Darf do IRPF");
	}

	/**
	 * Copies source into target, or throws DarfException with the "darf_sem_info" key when source
	 * is empty. printQuota catches this, shows the error and prints nothing.
	 */
	private static void copyDateOrThrow(Data target, Data source) {
		if (!source.isVazio()) {
			target.setConteudo(source);
		} else {
			throw new DarfException("darf_sem_info");
		}
	}

	/**
	 * Takes the zero-based instalment index and returns null on every path; results reach the user
	 * only through dialogs and the report.
	 */
	final Object printQuota(int quota) {
		// The enclosing window is hidden before any message or report appears.
		SwingUtilities.getRoot(this).setVisible(false);

		// The automatic-debit and first-instalment flags are compared as unformatted text against
		// "autorizado" and "1". Below, they decide whether a slip is printed at all.
		boolean debitoAutomatico = declaracaoRef.get().getResumo().getCalculoImposto().getDebitoAutomatico().naoFormatado().equals("autorizado");
		boolean primeiraQuota = declaracaoRef.get().getResumo().getCalculoImposto().getIndicadorPrimeiraQuota().naoFormatado().equals("1");
		String tipoRetificacao="";
		// A rectifying declaration gives "retif" and any other gives "origi"; the tag goes into
		// the registered DARF file name.
		if(declaracaoRef.get().getContribuinte().getDeclaracaoRetificadora().formatado().equals("1")){
			tipoRetificacao="retif";
		}else{
			tipoRetificacao="origi";
		}
		String path = declaracaoRef.get().getIdentificadorDeclaracao().getPathArquivo().toString();
		String cpf = declaracaoRef.get().getIdentificadorDeclaracao().getCpf().formatado();
		
		int cotas = declaracaoRef.get().getResumo().getCalculoImposto().getNumQuotas().getConteudoInteiro();

		DarfBarcodeData barcode = new DarfBarcodeData();
		try {
			Data dataArrecadacao = new Data();

			//Espolio: data da decisao judicial ou da lavratura; saida: vespera da condicao de nao residente; demais: 31/12 do ano-base
			if (declaracaoRef.get().getIdentificadorDeclaracao().isEspolio()) {
				if (declaracaoRef.get().getEspolio().getTipoJudicial().naoFormatado().equals(Logico.SIM)) {
					copyDateOrThrow(dataArrecadacao, declaracaoRef.get().getEspolio().getDtDecisaoJud());
				} else {
					copyDateOrThrow(dataArrecadacao, declaracaoRef.get().getEspolio().getEscrituracaoPublica().getDataLavratura());
				}
			} else if(declaracaoRef.get().getIdentificadorDeclaracao().isSaida()){
				// Exit declarations need the non-resident date; when it is missing, the same
				// "darf_sem_info" error is raised.
				Date data = declaracaoRef.get().getSaida().getDtCondicaoNaoResidente().asDate();
				if(data == null){
					throw new DarfException("darf_sem_info");
				}
				Calendar cal = Calendar.getInstance(new Locale("pt", "BR"));
				cal.setTime(data);
				// Subtracting one day through Calendar handles month and year roll-over: 01/06
				// becomes 31/05, and 01/01 becomes 31/12 of the previous year.
				cal.add(Calendar.DATE, -1);
				Data dataRecolhimentoPelaDataSaida = new Data();
				dataRecolhimentoPelaDataSaida.setConteudo(cal.getTime());
				dataArrecadacao.setConteudo(dataRecolhimentoPelaDataSaida);
			} else {
				dataArrecadacao.setConteudo("31/12/"+ConstantesGlobais.ANO_BASE);
			}
			barcode.setPeriodoApuracao(dataArrecadacao);
			barcode.setIdentificacaoOrgao("0064");
			barcode.setIndicador("1");
			barcode.setNome(declaracaoRef.get().getIdentificadorDeclaracao().getNome().toString());
			barcode.setCpf(declaracaoRef.get().getIdentificadorDeclaracao().getCpf());
			barcode.setCodigoReceita("0211");
			barcode.setPrefixoCodigoBarras("856");
			Valor valor;
			// The quota is re-read from its formatted text and set to 2 decimals. The total is
			// that amount added to an empty Valor, so principal and total match.
			valor = new Valor(declaracaoRef.get().getResumo().getCalculoImposto().getValorQuota().formatado());
			valor.converteQtdCasasDecimais(2);
			String reaisCentavos = valor.formatado();
			barcode.setValorPrincipal(reaisCentavos);
			Valor valorCompleto = new Valor();
			valorCompleto.append('+', valor);
			barcode.setValorTotal(valorCompleto.formatado());

			Data vencimentoSerpro = new Data();
			// The due date is the last space-separated token of the selected entry's text, for
			// example "D/04/EXERCICIO" for the first instalment.
			String[] split = codigoQuotas.getConteudoAtual(1).split(" ");
			String s = split[split.length - 1];
			vencimentoSerpro.setConteudo(s);
			barcode.setDataVencimento(vencimentoSerpro);
			
			Data validadePagamento = new Data();
			// Validity is the April due day of the exercise year for every instalment chosen.
			String dia = String.valueOf(DateUtil.getDueDay(4, Integer.parseInt(ConstantesGlobais.EXERCICIO)));
			validadePagamento.setConteudo(dia + "/04/" + ConstantesGlobais.EXERCICIO);
			barcode.setDataValidade(validadePagamento);
		}
		catch (DarfValidationException e1) {
			UiUtil.showErrorMessage(MainWindow.getFrame(), e1.getMessage());
			return null;
		}
		catch (DarfException e1) {
			UiUtil.showErrorMessage(MainWindow.getFrame(), e1.getMessage());
			return null;
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// Threshold of 10,00: an instalment value below it prints nothing and shows the
		// "darf_sem_info" message instead.
		Valor valorDarf10 = new Valor();
		valorDarf10.append('+',"10,00");

		// The file name is registered with the 1-based instalment number before the value and
		// debit checks, so it is recorded even when nothing is printed.
		ArquivoDarf.registrar(ArquivoDarf.montarNome(declaracaoRef.get().getIdentificadorDeclaracao().getCpf().naoFormatado(),tipoRetificacao,(quota+1) + ""));
		if (declaracaoRef.get().getResumo().getCalculoImposto().getValorQuota().comparacao(">=", valorDarf10)) {
			if (debitoAutomatico ){
				// With automatic debit, the first instalment shows a message instead of a slip
				// when the first-instalment flag is set; every other case prints.
				if (primeiraQuota && quota == 0) {
					UiUtil.showMessage("darf_debto_automatico");
				} else {
					// Only the chosen index is true; with 3 instalments and quota 1, the array is
					// {false, true, false}.
					boolean[] idxCotasImpressas = new boolean[cotas];
					for (int i = 0; i < idxCotasImpressas.length; i++) {
						idxCotasImpressas[i] = i == quota;
					}
					ReportPrinter reportPrinter = new ReportPrinter("Darf", "relDarfCodBarra.jasper", path, "/classe",
							cpf, idxCotasImpressas, declaracaoRef.get().getIdentificadorDeclaracao().getNome().toString(), barcode, parentWindowId);
					reportPrinter.imprimir(quota);
				}
			} else {

				boolean[] idxCotasImpressas = new boolean[cotas];
				for (int i = 0; i < idxCotasImpressas.length; i++) {
					idxCotasImpressas[i] = i == quota;
				}

				ReportPrinter reportPrinter = new ReportPrinter("Darf", "relDarfCodBarra.jasper", path, "/classe", cpf,
						idxCotasImpressas, declaracaoRef.get().getIdentificadorDeclaracao().getNome().toString(), barcode, parentWindowId);
				reportPrinter.imprimir(quota);
			}

		} else {
			UiUtil.showMessage("darf_sem_info");
		}

		return null;
	}

	private void botaoOkActionPerformed(ActionEvent evt) {
		// The selected entry's key is the zero-based index, so "0" prints the first instalment.
		printQuota(Integer.parseInt(codigoQuotas.getConteudoAtual(0)));
		// Hides the window again after printQuota, which already hid it before printing.
		SwingUtilities.getRoot(this).setVisible(false);
	}

	private void botaoCancelarActionPerformed(ActionEvent evt) {
		SwingUtilities.getRoot(this).setVisible(false);
	}
}
