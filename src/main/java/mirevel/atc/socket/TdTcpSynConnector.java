/*
 * Holds a socket reference and port text, both null until assigned.
 */
package mirevel.atc.socket;

import java.net.Socket;

public class TdTcpSynConnector {
	// 套接字对象
	Socket socket = null;
	String port = null; // 端口
}
