/*
 * Each call to imprimir compiles the report again from its .jrxml resource. It fills the report
 * from a copy of the DARF's parameters plus the quota, then opens a non-modal viewer.
 */
package classes;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.swing.JRViewer;
import serpro.ppgd.irpf.gui.MainWindow;

/**
 * Fills a report of the folder with the DARF's data and shows it in a preview window over the main
 * window, from which it can be printed or saved as PDF. The report is compiled from its .jrxml.
 */
public final class ReportPrinter {
	private final String titulo;
	private final String relatorio;
	private final String nome;
	private final DarfBarcodeData dados;

	public ReportPrinter(String title, String report, String path, String folder, String cpf, boolean[] quotas,
			String name, DarfBarcodeData barcode, int parentWindowId) {
		this.titulo = title;
		// "DARF.jasper" in folder "/r" becomes "/r/DARF.jrxml", found on the class path; a folder
		// without a leading "/" is taken relative to this class's package.
		this.relatorio = folder + "/" + report.replace(".jasper", ".jrxml");
		this.nome = name;
		this.dados = barcode;
	}

	/** Shows the DARF of the zero-based quota. */
	public void imprimir(int quota) {
		try {
			JasperReport report = JasperCompileManager.compileReport(ReportPrinter.class.getResourceAsStream(relatorio));
			// A copy, so QUOTA never lands in the DarfBarcodeData's own map.
			Map<String, Object> parametros = new HashMap<>(dados.getParametros());
			// Quotas are shown counting from 1, two digits wide: quota 0 becomes "01".
			parametros.put("QUOTA", String.format("%02d", quota + 1));
			// The empty data source gives one record with no fields, so all content comes from the
			// parameters.
			JasperPrint darf = JasperFillManager.fillReport(report, parametros, new JREmptyDataSource());
			JDialog janela = new JDialog(MainWindow.getFrame(), titulo + " - " + nome);
			janela.add(new JRViewer(darf));
			janela.setSize(820, 700);
			janela.setLocationRelativeTo(MainWindow.getFrame());
			// The window is non-modal, so imprimir returns while it stays open.
			janela.setVisible(true);
		} catch (JRException e) {
			// Compile and fill errors leave as unchecked exceptions.
			throw new IllegalStateException(e);
		}
	}
}
