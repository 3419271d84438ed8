// Stand-in for the ByteDance video engine's StrategySource (com.ss.ttvideoengine, not served): a source the engine
// may preload.
package com.ss.ttvideoengine.strategy.source;

public interface StrategySource {
}
