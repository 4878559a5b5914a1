/*
 * Transferable carrying one NodeData under the single flavor from NodeTransfer.getFlavor();
 * getTransferData returns the held object itself and throws UnsupportedFlavorException for any
 * flavor not equal to it.
 */
package app.table;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

final class NodeTransferable implements Transferable {
    private final NodeData data;
    
    NodeTransferable(NodeData data) {
        this.data = data;
    }
    
    @Override
    public Object getTransferData(DataFlavor flavor)
            throws UnsupportedFlavorException, IOException {
        // Uses equals, as isDataFlavorSupported does, so an equal but distinct flavor is served.
        if (!NodeTransfer.getFlavor().equals(flavor))
            throw new UnsupportedFlavorException(flavor);
        return this.data;
    }
    
    @Override
    public DataFlavor[] getTransferDataFlavors() {
        // A new array on each call, so a caller changing it affects nothing here.
        return new DataFlavor[] { NodeTransfer.getFlavor() };
    }
    
    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return (NodeTransfer.getFlavor().equals(flavor));
    }
}
