// The README says how to run it against the stand-in.
import br.com.selnenix.www.WSApoioSoapProxy;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.StringHolder;

/**
 * Runs four calls in a fixed order against the endpoint given in args[0]: import two orders,
 * export today's results, cancel order P1, then export again so the two listings can be compared.
 */
public class Exemplo {
    public static void main(String[] args) throws Exception {
        WSApoioSoapProxy proxy = new WSApoioSoapProxy(args[0]);
        String id = args[1], senha = args[2], hoje = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // The same three holders are reused by every call, so each print shows only the values
        // left by the call just before it.
        BooleanHolder ok = new BooleanHolder();
        StringHolder retorno = new StringHolder(), erro = new StringHolder();

        // listaPedidoLab holds one order per line, with fields split by semicolons and exams by
        // commas, so P1 carries GLI and HEM and P2 carries TSH.
        proxy.importaPedido(id, senha, "P1;A1;GLI,HEM\nP2;A2;TSH", ok, retorno, erro);
        print("importaPedido", ok, retorno, erro);
        proxy.exportaResultados(id, senha, hoje, hoje, "00:00", "23:59", "", "", ok, retorno, erro);
        print("exportaResultados", ok, retorno, erro);
        proxy.cancelaExames(id, senha, "P1", ok, retorno, erro);
        print("cancelaExames", ok, retorno, erro);
        proxy.exportaResultados(id, senha, hoje, hoje, "00:00", "23:59", "", "", ok, retorno, erro);
        print("exportaResultados", ok, retorno, erro);
    }

    static void print(String operation, BooleanHolder ok, StringHolder retorno, StringHolder erro) {
        System.out.println(operation + ": " + ok.value + "\n" + retorno.value + "\n" + erro.value);
    }
}
