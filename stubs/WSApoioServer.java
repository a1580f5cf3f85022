// Stand-in for the laboratory system's WSApoio SOAP service, for the tests and the README's example;
// it is not the real service. JDK only: java stubs/WSApoioServer.java PORT IDLAB SENHA
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WSApoioServer {
    static class Pedido {
        String codigoAmostra;
        LocalDateTime chegada = LocalDateTime.now();
        Map<String, String> exames = new LinkedHashMap<>();
    }

    private String idLaboratorio, senha;
    private final Map<String, Pedido> pedidos = new LinkedHashMap<>();

    public static HttpServer start(int port, String idLaboratorio, String senha) throws Exception {
        WSApoioServer ws = new WSApoioServer();
        ws.idLaboratorio = idLaboratorio;
        ws.senha = senha;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ws::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("WSApoio stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/WSApoio");
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            Node op = dbf.newDocumentBuilder().parse(ex.getRequestBody())
                    .getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0).getFirstChild();
            while (!(op instanceof Element)) op = op.getNextSibling();
            Map<String, String> p = new LinkedHashMap<>();
            for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element) p.put(n.getLocalName(), n.getTextContent());
            String name = op.getLocalName(), r[] = answer(name, p);
            body = String.format("<%1$sResponse xmlns=\"http://www.selnenix.com.br\"><%1$sResult>%2$s</%1$sResult><pRetornoCliente>%3$s"
                    + "</pRetornoCliente><pDescricaoErro>%4$s</pDescricaoErro></%1$sResponse>", name, r[0], esc(r[1]), esc(r[2]));
        } catch (Exception e) {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + esc(String.valueOf(e)) + "</faultstring></soap:Fault>";
        }
        byte[] out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Returns Result, pRetornoCliente and pDescricaoErro. */
    synchronized String[] answer(String operation, Map<String, String> p) {
        if (!idLaboratorio.equals(p.get("idLaboratorio")) || !senha.equals(p.get("senha")))
            return no("idLaboratorio ou senha invalidos");
        switch (operation) {
            case "ImportaPedido": {
                Map<String, Pedido> novos = new LinkedHashMap<>();
                for (String linha : p.getOrDefault("listaPedidoLab", "").split("\r?\n")) {
                    String[] f = linha.split(";");
                    if (f.length != 3 || blank(f[0]) || blank(f[1]) || blank(f[2]))
                        return no("linha de pedido invalida: " + linha);
                    Pedido pedido = new Pedido();
                    pedido.codigoAmostra = f[1].trim();
                    for (String exame : f[2].split(",")) pedido.exames.put(exame.trim(), "PENDENTE");
                    novos.put(f[0].trim(), pedido);
                }
                pedidos.putAll(novos);
                return yes(String.join("\n", novos.keySet()));
            }
            case "ExportaResultados": {
                LocalDateTime inicio, fim;
                try {
                    DateTimeFormatter fmt = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
                    inicio = LocalDateTime.parse(p.get("dataInicial") + " " + p.get("horaInicial"), fmt);
                    fim = LocalDateTime.parse(p.get("dataFinal") + " " + p.get("horaFinal"), fmt);
                } catch (DateTimeParseException e) {
                    return no("data ou hora invalida: " + e.getParsedString());
                }
                List<String> linhas = new ArrayList<>();
                for (Map.Entry<String, Pedido> e : pedidos.entrySet()) {
                    LocalDateTime chegada = e.getValue().chegada.withSecond(0).withNano(0);
                    if (!chegada.isBefore(inicio) && !chegada.isAfter(fim)
                            && (blank(p.get("codigoPedido")) || e.getKey().equals(p.get("codigoPedido")))
                            && (blank(p.get("codigoAmostra")) || e.getValue().codigoAmostra.equals(p.get("codigoAmostra"))))
                        linhas.add(linhas(e.getKey(), e.getValue()));
                }
                return yes(String.join("\n", linhas));
            }
            case "CancelaExames": {
                Pedido pedido = pedidos.get(p.get("cancelaPedidoLab"));
                if (pedido == null)
                    return no("pedido desconhecido: " + p.get("cancelaPedidoLab"));
                pedido.exames.replaceAll((exame, status) -> "CANCELADO");
                return yes(linhas(p.get("cancelaPedidoLab"), pedido));
            }
            default:
                throw new IllegalArgumentException("operacao desconhecida: " + operation);
        }
    }

    private static String linhas(String codigoPedido, Pedido pedido) {
        List<String> linhas = new ArrayList<>();
        pedido.exames.forEach((exame, status) -> linhas.add(codigoPedido + ";" + pedido.codigoAmostra + ";" + exame + ";" + status));
        return String.join("\n", linhas);
    }

    private static String[] yes(String pRetornoCliente) {
        return new String[] {"true", pRetornoCliente, ""};
    }

    private static String[] no(String pDescricaoErro) {
        return new String[] {"false", "", pDescricaoErro};
    }
}
