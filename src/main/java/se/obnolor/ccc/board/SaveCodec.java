/*
 * Turns a PlayData into a hex string and back. encode writes a magic number and version, eight
 * counters, four reserved ints, the board cells, five more reserved ints, the play time and the
 * date in milliseconds, then hex-encodes the bytes; decode reads the same fields in the same
 * order, so any layout change must be made in both. Either method prints the stack trace and
 * returns null on failure.
 */
package se.obnolor.ccc.board;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import se.obnolor.ccc.state.PlayData;

public class SaveCodec {
	
	// header
	private final static int  MAGIC = 0xB000B000;	
	private final static int  VERSION = 0x0000001;
	
 	// -----------------------------------------------------------------------
	// converts a 4-bit value to hex
	private static char hexDigit(int v)
	{
		char r = 0;
		// Only the low four bits count, so the sign-extended result of shifting a negative byte
		// still gives one digit.
		v = v & 0x0f;
		if(v < 10) {
			r = (char) ('0' + v);
		} else {
			r = (char) ('a' + (v - 10));
		}
		return r;
	}

	private static int hexValue(char d)
	{
		if(d >= '0' && d <= '9') return d - '0';
		else if(d >= 'A' && d <= 'F') return  10 + d - 'A';
		else if(d >= 'a' && d <= 'f') return 10 + d - 'a';
		else return -1;	
	}

	// ----------------------------------------------------------------------------
	// encodes a save structure given by data into a hex string
	public static String encode(PlayData data)
	{
		String ret = null;		

		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new  ObjectOutputStream(bos);
			
			// ObjectOutputStream puts its own stream header before these ints, so the bytes start
			// with that header, then MAGIC.
			out.writeInt(MAGIC);
			out.writeInt(VERSION);

			out.writeInt(data.swipeCount);	
			out.writeInt(data.moveCount);	
			out.writeInt(data.joinCount);	
			out.writeInt(data.topLevel);	
			out.writeInt(data.score);	

			out.writeInt(data.runNumber);	
			out.writeInt(data.hardness);	
			out.writeInt(data.hintsUsed);	
			
			// reserved
			out.writeInt(0); out.writeInt(0);
			out.writeInt(0); out.writeInt(0);			

			// decode reads loaded.board.length cells, so both board arrays must have the same
			// length for the later fields to line up.
			for(int i = 0; i < data.board.length;i++) out.writeInt(data.board[i]);

			// reserved
			out.writeInt(0); out.writeInt(0);
			out.writeInt(0); out.writeInt(0);			
			out.writeInt(0);
			
			out.writeLong(data.playTime);			
	 		// A null date throws here, and encode then returns null from the catch below.
	 		out.writeLong(data.date.getTime());

			out.flush();
			out.close();
			bos.flush();
			
			final byte[] data1 = bos.toByteArray();

			// convert those bytes to a string
			ret = bytesToHex(data1);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static String bytesToHex(final byte[] data)
	{
		final int len = data.length;
		final char[] hex = new char[len * 2];
		for(int i=0; i < len; i++) {
			// Each byte becomes two characters, low nibble first: byte 0x3C is written as "c3".
			hex[1 + i * 2] = hexDigit(data[i] >> 4);
			hex[0 + i * 2] = hexDigit(data[i] &  0xf);
		}
		return new String(hex);
 	 
	}

	// ----------------------------------------------------------------------------
	// Decodes a hex string and re-creates the save data.
	// Returns null if the string is invalid
	public static PlayData decode(String s)
	{
		PlayData data = null;

		try {
			byte[] data2 = hexToBytes(s);

			if(data2 != null) {
				ByteArrayInputStream bis = new ByteArrayInputStream(data2);
				ObjectInputStream  in = new ObjectInputStream(bis);

				int magic = in.readInt();
				// A wrong magic or version throws into the catch below, so decode returns null; a
				// string too short for every field ends the same way.
				if(magic != MAGIC) throw new Exception("nomagic");
				int version = in.readInt();
				if(version != VERSION) throw new Exception("badver");
  
				// load values in the same order as in encode()
				PlayData loaded = new PlayData();
 				loaded.swipeCount = in.readInt();
				loaded.moveCount = in.readInt();
				loaded.joinCount = in.readInt();
				loaded.topLevel = in.readInt();
				loaded.score = in.readInt();
				loaded.runNumber = in.readInt();
				loaded.hardness = in.readInt();
				loaded.hintsUsed = in.readInt();
				in.readInt(); in.readInt();
				in.readInt(); in.readInt();

				for(int i = 0; i < loaded.board.length;i++) loaded.board[i] = in.readInt();

				in.readInt(); in.readInt();
				in.readInt(); in.readInt();
				in.readInt();

				loaded.playTime = in.readLong();
 				loaded.date = new Date(  in.readLong() );
				data = loaded;
	
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return data; 
	}

	private static byte[] hexToBytes(final String s)
	{
		final char[] data = s.toCharArray();
		// An odd trailing character is dropped by the division, and each pair is read low digit
		// first to match bytesToHex, so "c3" gives 0x3C; any non-hex character makes the whole
		// result null.
		byte[] data1 = new byte[data.length / 2];
		int i = 0;
		for(i=0; i < data.length/2; i++) {
			final int hi = hexValue(data[1 + i * 2]);
			final int lo = hexValue(data[0 + i * 2] );
			if(hi == -1 || lo == -1) {
				data1 = null;
				break;
			}
			data1[i] = (byte) (hi << 4 | lo);
		}

		return data1;
	}
}
