/*
 * Reads a packed binary stream in a fixed order (magic bytes, version, counts, node names, rect
 * names, then each node's size, rect ids and link entries) and turns each node into a Tileset
 * before building a PathFinder. Any mismatch throws IOException.
 */
package se.obnolor.pathfinder;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** a reader for the packed node format
    */
public class PackedReader {

    public final static byte MAGIC[] = { 'C','O','M','P','O','$' };

    private DataInputStream input;

    PackedReader(InputStream stream)
    {
        input = new DataInputStream(stream);
    }


    PathFinder read()
        throws IOException
    {
        // HEADER
        for(byte b : MAGIC)
            if(b != (byte) input.read())
                throw new IOException("Format error (header)");
        // Only format version 1 is accepted.
        if(1 != input.readShort())
            throw new IOException("Format error (version)");

        short nodes = input.readShort();
        short names = input.readShort();
        input.readInt(); // unused
        int unit = input.readInt();
        // Rejecting negative counts here keeps the array allocations below from failing.
        if(nodes < 0 || names < 0)
            throw new IOException("Format error (counts)");

        // READ ALL NAMES
        String[] nnames = new String[nodes];
        String[] snames = new String[names];

        for(int i = 0; i < nodes; i++)
            nnames[i] = input.readUTF();
        for(int i = 0; i < names; i++)
            snames[i] = input.readUTF();

        Tileset[] _nodes = new Tileset[nodes];

        // READ DATA
        for(int i = 0; i < nodes; i++) {
            int width = input.readShort();
            int height = input.readShort();

            int[] xids = new int[names];
            for(int j = 0; j < xids.length; j++) {
                // Each rect id is followed by one skipped int.
                xids[j] = input.readInt(); // id
                input.readInt();           // unused
            }
            // Holds (names + 2) * 4 entries of 4 ints; with names = 1 that is 48 ints, 12 entries.
            int[] xdata = new int[(names + 2) * 4 * 4];
            int entries = xdata.length / 4;
            // Starting at 32 skips the 8 fixed edge entries that Tileset.layout fills; slot 3 of
            // each entry stays zero.
            for(int p = 32; p < xdata.length; p += 4) {
                xdata[p + 0] = (int) input.readShort(); // id
                xdata[p + 1] = (int) input.readShort(); // referenced id
                xdata[p + 2] = (int) input.readShort(); // offset, multiplied by scale
                // An entry's own id must be 8 or more, but it may reference any entry, including
                // fixed edges 0 to 7.
                if(xdata[p + 0] < 8 || xdata[p + 0] >= entries
                   || xdata[p + 1] < 0 || xdata[p + 1] >= entries)
                    throw new IOException("Format error (id)");
            }

            // setup runtime type
            Tileset node = new Tileset(nnames[i], width, height, xids, xdata);
            _nodes[i] = node;
        }

        return new PathFinder(_nodes, snames, unit);
    }
}
