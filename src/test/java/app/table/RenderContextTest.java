/*
 * Checks per-thread state and the rendering hint key. RenderContextHolder and ScratchPool.current
 * return the same object on repeated calls from one thread and a different one on another thread.
 * The key accepts only a HintValue or null.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.CompletableFuture;
import org.junit.jupiter.api.Test;

class RenderContextTest {
   @Test
   void oneContextPerThread() throws Exception {
      RenderContextHolder h = new RenderContextHolder();
      Object mine = h.get();
      assertTrue(mine instanceof RenderContext);
      assertSame(mine, h.get());
      // supplyAsync runs the call on a pool thread rather than the test's thread.
      assertNotSame(mine, CompletableFuture.supplyAsync(h::get).get());
      assertSame(ScratchPool.current(), ScratchPool.current());
      assertNotSame(ScratchPool.current(), CompletableFuture.supplyAsync(ScratchPool::current).get());
   }

   @Test
   void theKeyTakesOnlyItsOwnValues() {
      RenderingKey key = RenderHints.HINT_KEY;
      HintValue v = new HintValue(this, null);
      assertTrue(key.isCompatibleValue(v) && key.isCompatibleValue(null));
      assertFalse(key.isCompatibleValue("x"));
      Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
      g.setRenderingHint(key, v);
      assertSame(v, g.getRenderingHint(key));
      // Graphics2D checks values with isCompatibleValue, so a string is refused.
      assertThrows(IllegalArgumentException.class, () -> g.setRenderingHint(key, "x"));
      // Creating a RenderingKey directly throws.
      assertThrows(IllegalArgumentException.class, RenderingKey::new);
   }
}
