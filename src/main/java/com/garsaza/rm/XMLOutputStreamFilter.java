/*
 * Copies bytes to the wrapped stream and turns marker bytes 1 to 4 into literal <, >, " and &.
 * Unless escaping is disabled, it also writes real <, >, & and " as entities. Markup built from
 * the markers therefore reaches the output as-is, while the same characters in text are escaped.
 */
package com.garsaza.rm;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class XMLOutputStreamFilter extends FilterOutputStream{

  static final byte virt_lt =1;
  static final byte virt_gt =2;
  static final byte virt_quote =3;
  static final byte virt_amp=4;
  static final String VIRT_LT = new String(new byte[]{virt_lt});
  static final String VIRT_GT = new String(new byte[]{virt_gt});
  static final String VIRT_QUOTE = new String(new byte[]{virt_quote});
  static final String VIRT_AMP = new String(new byte[]{virt_amp});

  private static byte[] s_amp = "&amp;".getBytes();
  private static byte[] s_colon = "&colon;".getBytes();
  private static byte[] s_lt = "&lt;".getBytes();
  private static byte[] s_gt = "&gt;".getBytes();
  private static byte[] s_quote = "&quot;".getBytes();
  private static byte[] s_ampv = "&".getBytes();
  private static byte[] s_ltv = "<".getBytes();
  private static byte[] s_gtv = ">".getBytes();
  private static byte[] s_quotev = "\"".getBytes();
  /**
   * Read once when the class loads; any value other than "true", ignoring case, turns escaping
   * off.
   */
  private static boolean s_xlatMeta=new Boolean(System.getProperty("rmapi.xml.metaxlat","true")).booleanValue();

  public XMLOutputStreamFilter(OutputStream out) {
  super(out);
  }

 public synchronized void flush() throws IOException {
     out.flush();
 }

 public synchronized String toString() {
     return(out.toString());
 }
                                                                                                                                                             
         /**
          * A single-byte write bypasses translation, so markers and special characters pass
          * through unchanged.
          */
         public synchronized void write(int i) throws IOException {
            out.write(i);
 }

  /**
   * Each byte is handled on its own. Example with escaping on: bytes 1, 'a', '&', 2 come out as
   * "<a&amp;>".
   */
  public synchronized void write(byte buffer[],int offset,int length)
        throws IOException {
        int last=offset+length;
        int i = offset;
        byte curr;
        while(i<last){
          curr=buffer[i];

        switch(curr){
        case virt_lt:
         out.write(s_ltv,0,s_ltv.length);
        break;
        case virt_gt:
         out.write(s_gtv,0,s_gtv.length);
        break;
         case virt_quote:
         out.write(s_quotev,0,s_quotev.length);
        break;
         case virt_amp:
         out.write(s_ampv,0,s_ampv.length);
        break;

        case '<':
         case '>':
          case '&':
          // With escaping off, the if is skipped and control falls through to default, which
          // copies the byte as-is.
          case '"': if(s_xlatMeta){
                           
                           switch(curr){
                            case '>':
                             out.write(s_gt,0,s_gt.length);
                             break;
                            case '<':
                             out.write(s_lt,0,s_lt.length);
                             break;
                            case '"':
                             out.write(s_quote,0,s_quote.length);
                             break;
                             case '&':
                             out.write(s_amp,0,s_amp.length);
                             break;

                            }//end switch
                           break;
                 }//end if

       // Every other byte, including each byte of a multi-byte character, is copied singly.
       default:
       out.write(buffer,i,1);
       break;
      }
   i++;
    }
   }
}
