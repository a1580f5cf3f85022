/*
 * Client for a SOAP service whose three operations each take strings and answer with a boolean
 * plus two strings delivered through holders. The operation descriptions are built once in a
 * static table, and each public method passes its arguments, in declaration order, with the
 * matching table entry to _invoke. _invoke makes an Axis Call from the stub's service, points it
 * at the cached endpoint, and sends a document/literal request whose SOAPAction is the namespace,
 * a slash and the operation name. It then copies the returned boolean and the two output
 * parameters into the caller's holders.
 */
package br.com.selnenix.www;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;

public class WSApoioSoapStub extends org.apache.axis.client.Stub implements WSApoioSoap {
    /**
     * Namespace of every operation, parameter and result element name, and the prefix of each
     * SOAPAction URI.
     */
    private static final String NS = "http://www.selnenix.com.br";
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /**
     * With a null service a new Axis Service is created, so the stub works from just an endpoint
     * URL; the URL is stored in cachedEndpoint, which _invoke reads on every call, so changing it
     * later retargets later calls.
     */
    public WSApoioSoapStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        super.cachedEndpoint = endpointURL;
    }

    /**
     * The public methods index this array (0 cancel, 1 export, 2 import), so reordering it means
     * changing them too; parameter names must match the element names the service expects.
     */
    private static final OperationDesc[] _operations = {
        _oper("CancelaExames", "idLaboratorio", "senha", "cancelaPedidoLab"),
        _oper("ExportaResultados", "idLaboratorio", "senha", "dataInicial", "dataFinal", "horaInicial", "horaFinal", "codigoPedido", "codigoAmostra"),
        _oper("ImportaPedido", "idLaboratorio", "senha", "listaPedidoLab")
    };

    /**
     * Every parameter is an xsd:string mapped to String, and the two false flags keep it out of
     * the SOAP headers.
     */
    private static ParameterDesc _param(String name, byte mode) {
        return new ParameterDesc(new QName(NS, name), mode, new QName(XSD, "string"), String.class, false, false);
    }

    /**
     * A document/literal wrapped operation: a string child for each in-parameter, and
     * <operationName>Result, pRetornoCliente and pDescricaoErro in the response.
     */
    private static OperationDesc _oper(String operationName, String... names) {
        OperationDesc _oper = new OperationDesc();
        _oper.setName(operationName);
        for (int i = 0; i < names.length; i++) {
            // In-parameters are added in the given order, so the Object[] passed to invoke must
            // list values in exactly that order.
            _oper.addParameter(_param(names[i], ParameterDesc.IN));
        }
        // The two outputs follow the inputs; _invoke reads them back by qualified name, not by
        // position.
        _oper.addParameter(_param("pRetornoCliente", ParameterDesc.OUT));
        _oper.addParameter(_param("pDescricaoErro", ParameterDesc.OUT));
        _oper.setReturnType(new QName(XSD, "boolean"));
        _oper.setReturnClass(boolean.class);
        // For ImportaPedido, for example, the boolean is read from the ImportaPedidoResult
        // element.
        _oper.setReturnQName(new QName(NS, operationName + "Result"));
        _oper.setStyle(Style.WRAPPED);
        _oper.setUse(Use.LITERAL);
        return _oper;
    }

    /**
     * Calls the operation and copies its result, pRetornoCliente and pDescricaoErro into the holders.
     */
    private void _invoke(OperationDesc _oper, Object[] values, BooleanHolder result, StringHolder pRetornoCliente, StringHolder pDescricaoErro) throws RemoteException {
        Call _call;
        try {
            _call = _createCall();
        }
        catch (ServiceException _t) {
            // AxisFault is a RemoteException, so callers see a single checked exception type
            // whether the Call could not be made or the call itself failed.
            throw new AxisFault("Failure trying to get the Call object", _t);
        }
        _call.setOperation(_oper);
        _call.setTargetEndpointAddress(super.cachedEndpoint);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI(NS + "/" + _oper.getName());
        // No encoding style and no xsi:type attributes are sent, as literal use calls for.
        _call.setEncodingStyle(null);
        _call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setOperationName(new QName(NS, _oper.getName()));

        Object _resp = _call.invoke(values);
        // Axis can return a RemoteException as the response object instead of throwing it; it must
        // be rethrown before the cast to Boolean.
        if (_resp instanceof RemoteException) {
            throw (RemoteException) _resp;
        }
        // Output values are looked up by qualified name; an element absent from the reply leaves
        // null in its holder.
        Map _output = _call.getOutputParams();
        result.value = ((Boolean) _resp).booleanValue();
        pRetornoCliente.value = (String) _output.get(new QName(NS, "pRetornoCliente"));
        pDescricaoErro.value = (String) _output.get(new QName(NS, "pDescricaoErro"));
    }

    public void cancelaExames(String idLaboratorio, String senha, String cancelaPedidoLab, BooleanHolder cancelaExamesResult, StringHolder pRetornoCliente, StringHolder pDescricaoErro) throws RemoteException {
        _invoke(_operations[0], new Object[] {idLaboratorio, senha, cancelaPedidoLab}, cancelaExamesResult, pRetornoCliente, pDescricaoErro);
    }

    public void exportaResultados(String idLaboratorio, String senha, String dataInicial, String dataFinal, String horaInicial, String horaFinal, String codigoPedido, String codigoAmostra, BooleanHolder exportaResultadosResult, StringHolder pRetornoCliente, StringHolder pDescricaoErro) throws RemoteException {
        _invoke(_operations[1], new Object[] {idLaboratorio, senha, dataInicial, dataFinal, horaInicial, horaFinal, codigoPedido, codigoAmostra}, exportaResultadosResult, pRetornoCliente, pDescricaoErro);
    }

    public void importaPedido(String idLaboratorio, String senha, String listaPedidoLab, BooleanHolder importaPedidoResult, StringHolder pRetornoCliente, StringHolder pDescricaoErro) throws RemoteException {
        _invoke(_operations[2], new Object[] {idLaboratorio, senha, listaPedidoLab}, importaPedidoResult, pRetornoCliente, pDescricaoErro);
    }
}
