package mirevel.handler;

import mirevel.engine.handler.TranEvent;

/**
 * mirevel 引擎的替身(stand-in for the mirevel engine): 事件处理链, 替身不提供实现
 */
public interface HandlerPipeLine
{
	void handle( TranEvent.EVENT event );
}
