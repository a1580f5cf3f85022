/*
 * Declares a service that hands out WSApoioSoap stubs at its configured SOAP address or at a
 * caller-given URL.
 */
package br.com.selnenix.www;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface WSApoio extends Service {
    public String getWSApoioSoapAddress();

    public WSApoioSoap getWSApoioSoap() throws ServiceException;

    public WSApoioSoap getWSApoioSoap(URL portAddress) throws ServiceException;
}
