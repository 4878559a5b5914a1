/*
 * Tests NodeList: its list iterator edits the list through add, set and remove and fails fast
 * after outside changes, and its Node handles stay linked after removal.
 */
package app.history;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.ListIterator;
import org.junit.jupiter.api.Test;

class NodeListTest {
   @Test
   void listIteratorEditsAndFailsFast() {
      NodeList list = new NodeList();
      list.add("a");
      list.add("c");
      ListIterator it = list.listIterator(0);
      assertEquals("a", it.next());
      // add inserts b between a and c, and the next call to next still returns c.
      it.add("b");
      assertEquals("c", it.next());
      it.set("C");
      assertEquals(List.of("a", "b", "C"), list);
      assertEquals("C", it.previous());
      assertEquals("b", it.previous());
      // remove deletes b, the element previous last returned. set then throws because no element
      // is current, and nextIndex is 1.
      it.remove();
      assertEquals(List.of("a", "C"), list);
      assertThrows(IllegalStateException.class, () -> it.set("x"));
      assertEquals(1, it.nextIndex());
      assertEquals("C", it.next());
      assertFalse(it.hasNext());

      // The list is changed outside the iterator, so even hasNext throws.
      list.add("d");
      assertThrows(ConcurrentModificationException.class, it::hasNext);
   }

   @Test
   void previousFromEndThenRemove() {
      NodeList list = new NodeList();
      list.add("a");
      list.add("b");
      // Starting at index 2, the list's size, places the cursor after the last element.
      ListIterator it = list.listIterator(2);
      assertEquals("b", it.previous());
      it.remove();
      assertEquals(List.of("a"), list);
      assertFalse(it.hasNext());
      assertEquals("a", it.previous());
      it.set("A");
      assertEquals(List.of("A"), list);
   }

   @Test
   void removedNodeKeepsItsLinks() {
      NodeList list = new NodeList();
      list.add("a");
      Node b = list.addNode("b");
      list.add("c");
      // removeNode returns the value. The removed node keeps its next link to c, while the list
      // relinks a directly to c.
      assertEquals("b", list.removeNode(b));
      assertEquals("c", b.getNext().getValue());
      assertEquals(2, list.size());
      assertSame(list.firstNode().getNext(), list.lastNode());
      // Index 3 exceeds the size of 2.
      assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(3));
   }
}
