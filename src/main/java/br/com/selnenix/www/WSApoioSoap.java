/*
 * Declares three remote operations. Each takes a laboratory id, a password and call-specific
 * strings, and returns nothing directly. Each call reports back by filling the holder arguments
 * the caller passes in: a boolean outcome plus two strings, pRetornoCliente and pDescricaoErro.
 * The caller reads these holders after the call returns.
 */
package br.com.selnenix.www;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.StringHolder;

public interface WSApoioSoap extends Remote {
    public void cancelaExames(String idLaboratorio, String senha, String cancelaPedidoLab, BooleanHolder cancelaExamesResult, StringHolder pRetornoCliente, StringHolder pDescricaoErro) throws RemoteException;
    public void exportaResultados(String idLaboratorio, String senha, String dataInicial, String dataFinal, String horaInicial, String horaFinal, String codigoPedido, String codigoAmostra, BooleanHolder exportaResultadosResult, StringHolder pRetornoCliente, StringHolder pDescricaoErro) throws RemoteException;
    public void importaPedido(String idLaboratorio, String senha, String listaPedidoLab, BooleanHolder importaPedidoResult, StringHolder pRetornoCliente, StringHolder pDescricaoErro) throws RemoteException;
}
