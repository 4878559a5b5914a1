package app.table;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * Carries one NodeData for transfer, offered under the single NodeTransfer flavor.
 */
final class NodeTransferable implements Transferable {
    private final NodeData data;
    
    NodeTransferable(NodeData nodedata) {
        this.data = nodedata;
    }
    
    @Override
    public Object getTransferData(DataFlavor dataflavor)
            throws UnsupportedFlavorException, IOException {
        // This is an identity check, whereas isDataFlavorSupported uses equals. An equal but
        // distinct flavor passes that query yet is refused here.
        if (dataflavor != NodeTransfer.getFlavor())
            throw new UnsupportedFlavorException(dataflavor);
        return this.data;
    }
    
    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { NodeTransfer.getFlavor() };
    }
    
    @Override
    public boolean isDataFlavorSupported(DataFlavor dataflavor) {
        return (NodeTransfer.getFlavor().equals(dataflavor));
    }
}
