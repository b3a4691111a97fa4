package mirevel.app;

/**
 * mirevel 引擎的替身(stand-in for the mirevel engine): 第三方通道
 */
public interface IChannel
{
	void run() throws Exception;
}
