/*
 * Wraps a WSApoioSoap stub made by a fresh WSApoioLocator and forwards each of the three
 * operations to it unchanged. The stub and the endpoint string are the shared state. Construction
 * builds the stub, then either pushes a given endpoint onto it or copies the stub's current
 * address back into the field. getWSApoioSoap and each operation repeat that setup while the stub
 * is still null, so a failed creation can be retried on later calls.
 */
package br.com.selnenix.www;

import java.rmi.RemoteException;

import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.StringHolder;

public class WSApoioSoapProxy implements WSApoioSoap {
  private String _endpoint = null;
  private WSApoioSoap wSApoioSoap = null;
  
  public WSApoioSoapProxy() {
    _initWSApoioSoapProxy();
  }
  
  public WSApoioSoapProxy(String endpoint) {
    _endpoint = endpoint;
    _initWSApoioSoapProxy();
  }
  
  /**
   * The stub starts at the locator's default address. A ServiceException is swallowed and leaves
   * the stub null. A non-null stub either receives the endpoint held in the field or supplies its
   * own address to it.
   */
  private void _initWSApoioSoapProxy() {
    try {
      wSApoioSoap = (new WSApoioLocator()).getWSApoioSoap();
      if (wSApoioSoap != null) {
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)wSApoioSoap)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)wSApoioSoap)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * With no stub yet, only the field changes, and the next setup applies it to the stub.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (wSApoioSoap != null)
      ((javax.xml.rpc.Stub)wSApoioSoap)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public WSApoioSoap getWSApoioSoap() {
    if (wSApoioSoap == null)
      _initWSApoioSoapProxy();
    return wSApoioSoap;
  }
  
  public void cancelaExames(String idLaboratorio, String senha, String cancelaPedidoLab, BooleanHolder cancelaExamesResult, StringHolder pRetornoCliente, StringHolder pDescricaoErro) throws RemoteException{
    if (wSApoioSoap == null)
      _initWSApoioSoapProxy();
    wSApoioSoap.cancelaExames(idLaboratorio, senha, cancelaPedidoLab, cancelaExamesResult, pRetornoCliente, pDescricaoErro);
  }
  
  public void exportaResultados(String idLaboratorio, String senha, String dataInicial, String dataFinal, String horaInicial, String horaFinal, String codigoPedido, String codigoAmostra, BooleanHolder exportaResultadosResult, StringHolder pRetornoCliente, StringHolder pDescricaoErro) throws RemoteException{
    if (wSApoioSoap == null)
      _initWSApoioSoapProxy();
    wSApoioSoap.exportaResultados(idLaboratorio, senha, dataInicial, dataFinal, horaInicial, horaFinal, codigoPedido, codigoAmostra, exportaResultadosResult, pRetornoCliente, pDescricaoErro);
  }
  
  public void importaPedido(String idLaboratorio, String senha, String listaPedidoLab, BooleanHolder importaPedidoResult, StringHolder pRetornoCliente, StringHolder pDescricaoErro) throws RemoteException{
    if (wSApoioSoap == null)
      _initWSApoioSoapProxy();
    wSApoioSoap.importaPedido(idLaboratorio, senha, listaPedidoLab, importaPedidoResult, pRetornoCliente, pDescricaoErro);
  }
  
  
}
