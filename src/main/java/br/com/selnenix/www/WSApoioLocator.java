package br.com.selnenix.www;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class WSApoioLocator extends Service implements WSApoio {

    public WSApoioLocator() {
    }


    public WSApoioLocator(EngineConfiguration config) {
        super(config);
    }

    public WSApoioLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for WSApoioSoap
        private String WSApoioSoap_address = "https://lab-system.example:443/shift/integracao/shiftelis/shift.bs.WSApoio.cls";

    public String getWSApoioSoapAddress() {
        return WSApoioSoap_address;
    }

    // The WSDD service name defaults to the port name.
    private String WSApoioSoapWSDDServiceName = "WSApoioSoap";

    public String getWSApoioSoapWSDDServiceName() {
        return WSApoioSoapWSDDServiceName;
    }

    public void setWSApoioSoapWSDDServiceName(String name) {
        WSApoioSoapWSDDServiceName = name;
    }

    public WSApoioSoap getWSApoioSoap() throws ServiceException {
       URL endpoint;
        try {
            // The address is parsed on every call, so a later setWSApoioSoapEndpointAddress takes
            // effect for stubs created afterwards.
            endpoint = new URL(WSApoioSoap_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getWSApoioSoap(endpoint);
    }

    public WSApoioSoap getWSApoioSoap(URL portAddress) throws ServiceException {
        try {
            WSApoioSoapStub _stub = new WSApoioSoapStub(portAddress, this);
            _stub.setPortName(getWSApoioSoapWSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            // An AxisFault while building the stub is swallowed here, so callers get null instead
            // of an exception and must check for it.
            return null;
        }
    }

    public void setWSApoioSoapEndpointAddress(String address) {
        WSApoioSoap_address = address;
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            if (WSApoioSoap.class.isAssignableFrom(serviceEndpointInterface)) {
                WSApoioSoapStub _stub = new WSApoioSoapStub(new URL(WSApoioSoap_address), this);
                _stub.setPortName(getWSApoioSoapWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        if ("WSApoioSoap".equals(inputPortName)) {
            // A port named WSApoioSoap ignores the interface argument and always uses the
            // configured default address.
            return getWSApoioSoap();
        }
        else  {
            // Any other port name gets the stub for the interface, relabelled with the given name;
            // it throws ServiceException if no stub matches the interface.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://www.selnenix.com.br", "WSApoio");
    }

    private HashSet ports = null;

    public Iterator getPorts() {
        // Built lazily on first call; the set always holds just the one WSApoioSoap port.
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://www.selnenix.com.br", "WSApoioSoap"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
        
if ("WSApoioSoap".equals(portName)) {
            setWSApoioSoapEndpointAddress(address);
        }
        else
{ // Unknown Port Name
            // Only WSApoioSoap is accepted.
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port " + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        // Only the local part is compared, so the namespace of portName is ignored; a null
        // portName throws NullPointerException.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
