/*
 * Uploads or downloads one file over FTP in passive mode using Apache Commons Net. The setters
 * fill in connection and path fields, then put or get delegates to transfer. Transfer connects,
 * logs in, sets the file type, enters remoteDir and stores or retrieves the file. A false reply or
 * an IOException is logged and rethrown as an Exception whose message is the given error code.
 */
package mirevel.atc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import mirevel.atc.constants.TdAppMessageCode;
import mirevel.engine.context.Log;

/**
 * FTP客户端, 供FtpPut、FtpGet原子函数上传下载文件(被动模式)
 */
public class TdFtp
{
	private String server;
	/**
	 * Stays at 21 until setPort is called, and setPort maps values below 1 back to 21.
	 */
	private int port = FTP.DEFAULT_PORT;
	private String username;
	private String password;
	private String remoteDir;
	private String remoteFile;
	private String localDir;
	private String localFile;
	/**
	 * Defaults to false, which selects ASCII type instead of binary.
	 */
	private boolean binaryTransfer;

	/**
	 * 上传localDir/localFile到remoteDir, 文件名为remoteFile(为空时取本地文件名)
	 * @throws Exception 失败时errcode为：“241013:FTP上传文件失败”
	 */
	public void put() throws Exception
	{
		transfer( true, TdAppMessageCode.ERR_FTP_PUT_FAILURE );
	}

	/**
	 * 下载remoteDir/remoteFile到localDir/localFile(为空时取远程文件名)
	 * @throws Exception 失败时errcode为：“241041:FTP获取文件失败”
	 */
	public void get() throws Exception
	{
		transfer( false, TdAppMessageCode.ERR_FTP_GET_FAILURE );
	}

	/**
	 * Each call opens and closes its own connection, so no session is kept between calls.
	 */
	private void transfer( boolean put, String errCode ) throws Exception
	{
		FTPClient ftp = new FTPClient();
		try
		{
			ftp.connect( server, port );
			// Login is attempted only if the connect reply is a positive completion, because &&
			// short-circuits.
			boolean done = FTPReply.isPositiveCompletion( ftp.getReplyCode() ) && ftp.login( username, password );
			if( done )
			{
				// Passive mode is set after connect because connecting resets the client to active
				// mode.
				ftp.enterLocalPassiveMode();
				done = ftp.setFileType( binaryTransfer ? FTP.BINARY_FILE_TYPE : FTP.ASCII_FILE_TYPE )
						&& ftp.changeWorkingDirectory( remoteDir );
			}
			if( done && put )
			{
				try( InputStream in = new FileInputStream( new File( localDir, localFile ) ) )
				{
					// If remoteFile is empty and localFile is "a.txt", the file is stored remotely
					// as "a.txt".
					done = ftp.storeFile( StringUtils.defaultIfEmpty( remoteFile, localFile ), in );
				}
			}
			else if( done )
			{
				// Only the local name falls back to remoteFile, and retrieval always asks for
				// remoteFile.
				try( OutputStream out = new FileOutputStream( new File( localDir, StringUtils.defaultIfEmpty( localFile, remoteFile ) ) ) )
				{
					done = ftp.retrieveFile( remoteFile, out );
				}
			}
			if( !done )
			{
				// The server's last reply text is logged to show why the step returned false.
				Log.error( "FTP%s失败:%s", put ? "上传" : "下载", ftp.getReplyString() );
				throw new Exception( errCode );
			}
			// Logout runs only after success, and its result is ignored.
			ftp.logout();
		}
		catch( IOException e )
		{
			// Logging this adds the connection and path fields from toString.
			Log.error( e, "FTP%s失败%s", put ? "上传" : "下载", this );
			throw new Exception( errCode, e );
		}
		finally
		{
			if( ftp.isConnected() )
				ftp.disconnect();
		}
	}

	public String getServer()
	{
		return server;
	}

	public void setServer( String server )
	{
		this.server = server;
	}

	/** @param port 小于1时取默认端口21 */
	public void setPort( int port )
	{
		this.port = port < 1 ? FTP.DEFAULT_PORT : port;
	}

	public String getUsername()
	{
		return username;
	}

	public void setUsername( String username )
	{
		this.username = username;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword( String password )
	{
		this.password = password;
	}

	public String getRemoteDir()
	{
		return remoteDir;
	}

	public void setRemoteDir( String remoteDir )
	{
		this.remoteDir = remoteDir;
	}

	public String getRemoteFile()
	{
		return remoteFile;
	}

	public void setRemoteFile( String remoteFile )
	{
		this.remoteFile = remoteFile;
	}

	public void setLocalDir( String localDir )
	{
		this.localDir = localDir;
	}

	public String getLocalFile()
	{
		return localFile;
	}

	public void setLocalFile( String localFile )
	{
		this.localFile = localFile;
	}

	public void setBinaryTransfer( boolean binaryTransfer )
	{
		this.binaryTransfer = binaryTransfer;
	}

	/** 不含口令 */
	public String toString()
	{
		return "[server=" + server + ", port=" + port + ", username=" + username + ", remoteDir=" + remoteDir
				+ ", remoteFile=" + remoteFile + ", localDir=" + localDir + ", localFile=" + localFile
				+ ", binaryTransfer=" + binaryTransfer + "]";
	}
}
