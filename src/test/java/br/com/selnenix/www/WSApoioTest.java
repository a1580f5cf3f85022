package br.com.selnenix.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import java.rmi.RemoteException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.client.Stub;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.WSApoioServer;

public class WSApoioTest {
    private static HttpServer server;
    private static String url;
    /**
     * JUnit creates a new instance for each test method, so these holders never carry values from
     * one test to the next.
     */
    private final BooleanHolder ok = new BooleanHolder();
    private final StringHolder retorno = new StringHolder(), erro = new StringHolder();

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Port 0 lets the OS choose a free port, and the URL below reads the chosen port back.
        server = WSApoioServer.start(0, "LAB", "senha");
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/WSApoio";
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop(0);
    }

    private String exporta(WSApoioSoap port, String codigoPedido) throws Exception {
        // The window runs from an hour before now to an hour after, so orders imported moments ago
        // fall inside it; at 10:30, for example, it asks for 09:30 to 11:30.
        LocalDateTime inicio = LocalDateTime.now().minusHours(1), fim = inicio.plusHours(2);
        DateTimeFormatter data = DateTimeFormatter.ofPattern("dd/MM/yyyy"), hora = DateTimeFormatter.ofPattern("HH:mm");
        port.exportaResultados("LAB", "senha", inicio.format(data), fim.format(data), inicio.format(hora), fim.format(hora), codigoPedido, "", ok, retorno, erro);
        // The error text serves as the assertion message, so a refused call shows the server's
        // reason.
        assertTrue(erro.value, ok.value);
        return retorno.value;
    }

    @Test
    public void importsOrdersAndExportsOneByCode() throws Exception {
        WSApoioSoapProxy proxy = new WSApoioSoapProxy(url);
        proxy.importaPedido("LAB", "senha", "I1;A1;GLI,HEM\nI2;A2;TSH", ok, retorno, erro);
        assertTrue(ok.value);
        // Import answers with the imported order codes, one per line, in input order.
        assertEquals("I1\nI2", retorno.value);
        assertEquals("I1;A1;GLI;PENDENTE\nI1;A1;HEM;PENDENTE", exporta(proxy, "I1"));
    }

    @Test
    public void cancelsAnOrdersExams() throws Exception {
        WSApoioSoapProxy proxy = new WSApoioSoapProxy(url);
        proxy.importaPedido("LAB", "senha", "C1;A1;GLI,HEM", ok, retorno, erro);
        proxy.cancelaExames("LAB", "senha", "C1", ok, retorno, erro);
        assertTrue(ok.value);
        assertEquals("C1;A1;GLI;CANCELADO\nC1;A1;HEM;CANCELADO", exporta(proxy, "C1"));
        // Cancelling a code that was never imported must be refused with a message that names the
        // code.
        proxy.cancelaExames("LAB", "senha", "X9", ok, retorno, erro);
        assertFalse(ok.value);
        assertTrue(erro.value, erro.value.contains("X9"));
    }

    @Test
    public void wrongSenhaIsRefused() throws Exception {
        new WSApoioSoapProxy(url).importaPedido("LAB", "errada", "S1;A1;GLI", ok, retorno, erro);
        assertFalse(ok.value);
        assertFalse(erro.value.isEmpty());
    }

    @Test
    public void locatorGivesPortsAtTheSetAddress() throws Exception {
        WSApoioLocator locator = new WSApoioLocator();
        locator.setEndpointAddress("WSApoioSoap", url);
        // A port requested under an unknown name still gets a stub named after it, and that stub's
        // calls succeed, but setting an address for that name is refused.
        exporta((WSApoioSoap) locator.getPort(WSApoioSoap.class), "");
        Stub outra = (Stub) locator.getPort(new QName("http://www.selnenix.com.br", "Outra"), WSApoioSoap.class);
        assertEquals("Outra", outra.getPortName().getLocalPart());
        exporta((WSApoioSoap) outra, "");
        try {
            locator.setEndpointAddress("Outra", url);
            fail();
        }
        catch (ServiceException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("Unknown Port Outra"));
        }
    }

    @Test
    public void proxySwitchesTheLiveStubsEndpoint() throws Exception {
        // Port 1 on the loopback address is expected to refuse the connection, so the first export
        // must throw RemoteException.
        WSApoioSoapProxy proxy = new WSApoioSoapProxy("http://127.0.0.1:1/WSApoio");
        WSApoioSoap stub = proxy.getWSApoioSoap();
        try {
            exporta(proxy, "");
            fail();
        }
        catch (RemoteException expected) {
        }
        // setEndpoint must retarget the stub that already exists rather than build a new one,
        // which assertSame checks below.
        proxy.setEndpoint(url);
        exporta(proxy, "");
        assertSame(stub, proxy.getWSApoioSoap());
        assertEquals(url, proxy.getEndpoint());
    }
}
