// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.negocio;

/** Stand-in for the PPGD framework's yes/no field: "1" is yes, "2" no. */
public class Logico extends Informacao {
	public static final String SIM = "1";

	public Logico(String nomeCampo) {
		super(nomeCampo);
	}
}
