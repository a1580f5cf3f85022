package br.com.selnenix.www;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.xml.rpc.ServiceException;

import org.junit.Test;

public class WSApoioTest {

    @Test
    public void locatorRefusesAnUnknownPortName() {
        try {
            new WSApoioLocator().setEndpointAddress("Outra", "http://127.0.0.1:1/");
            fail();
        }
        catch (ServiceException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("Unknown Port Outra"));
        }
    }
}
