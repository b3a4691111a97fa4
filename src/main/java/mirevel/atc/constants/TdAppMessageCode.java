/*
 * Declares application error codes as six-digit strings, all starting with 241, on top of those
 * inherited from TdMessageCode. Interface fields are implicitly public static final, so any type
 * implementing or importing this interface can read them directly.
 */
package mirevel.atc.constants;

public interface TdAppMessageCode extends TdMessageCode
{
	String ERR_MSG_HEAD_NEXIST = "241001"	; // 消息头不存在
	String ERR_MSG_HEAD_EMPTY = "241002"	; //消息头为空
	String ERR_MSG_HEAD_INVALID = "241003"	; //消息头无效
	String ERR_DUMTLR_NFND = "241004"	; //[%s]Dataunit不存在
	String ERR_OUT_OF_INDEX	= "241005"	;	//数组索引值超过最大值
	String ERR_REC_NFND = "241006";// 记录[%s]没有找到
	String ERR_REC_DUP = "241007"	; //记录[%s]重复
	/**
	 * The values are not consecutive: 241009, 241010 and 241012 do not appear in this interface.
	 */
	String ERR_LOGNO_OVER_MAX = "241008"	; //流水到达最大值
	String ERR_FTP_RECV_PACKAGE = "241011"	; //FTP接收包命令%s没有成功
	String ERR_FTP_PUT_FAILURE = "241013"	; //FTP上传文件[%s]失败
	String ERR_SOCKET_READ = "241014"	; //读取TCP包错误，消息长度为[%d]
	String ERR_SOCKET_WRITE = "241015"	; //回写TCP包错误
	String ERR_PACKAGE_LENGTH = "241016"	; //包文格式不正确
	String ERR_PACKAGE_OVER_LENGTH = "241017"	; //包文字节[%d]超过配置长度[%d]
	String ERR_FILE_LENGTH = "241021"	; //接收文件长度错误，要接收的长度是[%d]，请求接收的长度是[%d]
	String ERR_FTP_GET_FAILURE = "241041"; // FTP获取文件[%s]失败
	String ERR_FTP_VERSION = "241043"; // FTPS版本过低，无法使用正常功能
	
}
