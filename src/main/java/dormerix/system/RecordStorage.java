package dormerix.system;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * One saved block of data in a phone record store: opened to read or to write,
 * used through a data stream, and closed (closing a written store saves the block).
 */
public final class RecordStorage {
    private final RecordStore store;
    private DataInputStream input = null;
    private ByteArrayOutputStream bytes = null;
    private DataOutputStream output = null;

    private RecordStorage( RecordStore store ) {
        this.store = store;
    }

    /** The store's saved block, or null where the store was never written. */
    public static RecordStorage openForReading( String name ) {
        try {
            // Opened without creating. A store never written throws here, and the caller gets
            // null.
            RecordStorage storage = new RecordStorage( RecordStore.openRecordStore( name, false ) );
            // A store that exists but holds no record gives a storage whose input stream is null.
            if ( storage.store.getNumRecords() > 0 ) {
                storage.input = new DataInputStream( new ByteArrayInputStream( storage.store.getRecord( 1 ) ) );
            }
            return storage;
        } catch ( Exception e ) {
            return null;
        }
    }

    public static RecordStorage openForWriting( String name ) {
        try {
            RecordStorage storage = new RecordStorage( RecordStore.openRecordStore( name, true ) );
            // Writes gather in memory. Nothing reaches the store before close.
            storage.bytes = new ByteArrayOutputStream();
            storage.output = new DataOutputStream( storage.bytes );
            return storage;
        } catch ( Exception e ) {
            return null;
        }
    }

    public DataInputStream getInputStream() {
        return input;
    }

    public DataOutputStream getOutputStream() {
        return output;
    }

    /** Closes the store, whatever befalls the block: false where a written block was not saved. */
    public boolean close() {
        try {
            if ( output != null ) {
                output.flush();
                byte[] data = bytes.toByteArray();
                // The block always lives in record 1. It is replaced there, or added where the
                // store has none.
                if ( store.getNumRecords() > 0 ) {
                    store.setRecord( 1, data, 0, data.length );
                } else {
                    store.addRecord( data, 0, data.length );
                }
            }
            return true;
        } catch ( Exception e ) {
            dormerix.core.Logger.log( 2, "Record store not saved: " + e );
            return false;
        } finally {
            try {
                // Runs whether saving failed or not. A failed close is only logged and leaves the
                // result as it was.
                store.closeRecordStore();
            } catch ( Exception e ) {
                dormerix.core.Logger.log( 2, "Record store not closed: " + e );
            }
        }
    }
}
