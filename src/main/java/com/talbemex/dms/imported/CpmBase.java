/*
 * Parses a dot-separated path string into grid, protocol, type, version and value fields, then
 * answers classification questions about them. The constructor splits the path once, and every
 * getter and predicate reads those cached fields. Barcode kinds are told apart by substring tests
 * on grid and protocol. Watermark kinds combine grid, protocol and version tags. Watermark
 * subtypes are pulled from bits of the hex value, and the value can be obscured by a reversible
 * hex-digit substitution.
 */
package com.talbemex.dms.imported;

import com.talbemex.dms.internal.payload.PayloadInspector;
import com.talbemex.dms.payload.Payload;

import java.math.BigInteger;
import java.util.Locale;

public class CpmBase {
   /**
    * The leading-character test that separates isGS1_128 from isCode128 uses this character.
    */
   public static final char FNC1Char = '\u001d';
   private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
   /**
    * Same length and index order as HEX_DIGITS, so obscureValueString can map a digit at index i
    * in one table to index i in the other.
    */
   private static final char[] SCRAMBLE_TABLE = new char[]{'1', 'C', '6', 'A', '9', 'D', '2', '5', '7', '4', 'B', 'E', '0', '3', 'F', '8'};
   /**
    * Each part defaults to empty, so a short or null path leaves the predicates safe to call with
    * no null checks on these fields.
    */
   private String protocol = "";
   private String grid = "";
   private String typeString = "";
   private String version = "";
   private String value = "";
   private final String cpmPath;

   public CpmBase(String cpm) {
      this.cpmPath = cpm;
      this.splitCpmPath();
   }

   // Splits "grid.protocol.type.version.value" into its parts.
   private void splitCpmPath() {
      if (this.cpmPath != null && !this.cpmPath.isEmpty()) {
         // Limit 5 keeps any further dots inside the value: "A.B.C.D.E.F" gives value "E.F".
         String[] cpmSplit = this.cpmPath.split("[.]", 5);

         try {
            // Fields are assigned in order, so if the path has fewer than five parts, those before
            // the missing index keep their parsed text and the rest stay empty.
            this.grid = cpmSplit[0];
            this.protocol = cpmSplit[1];
            this.typeString = cpmSplit[2];
            this.version = cpmSplit[3];
            this.value = cpmSplit[4];
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   public String getBarcodeValue() {
      // Gives an empty string for anything that is not a 1D barcode, which lets the ITF length
      // checks below run without a null check.
      return this.is1DBarCode() ? this.getValue() : "";
   }

   public String getCpmPath() {
      return this.cpmPath;
   }

   public String getGrid() {
      return this.grid;
   }

   public String getObscuredCpmPath(boolean obscure) {
      // Paths the inspector marks unobscurable come back unchanged in both directions.
      if (PayloadInspector.isUnobscurable(new Payload(this.cpmPath))) {
         return this.cpmPath;
      } else {
         StringBuilder sb = new StringBuilder();
         String tempValue = this.obscureValueString(obscure);
         String tempVersion;
         if (obscure) {
            // The trailing "R" is the marker isObscured tests for, e.g. "v8" becomes "v8R".
            tempVersion = this.version + "R";
         } else {
            // Drop the trailing "R" marker.
            tempVersion = this.version.substring(0, this.version.length() - 1);
         }

         // Rebuilds the five-part path with the same dot separators splitCpmPath expects, so the
         // result can be parsed again.
         sb.append(this.grid).append(".").append(this.protocol).append(".").append(this.typeString).append(".").append(tempVersion).append(".").append(tempValue);
         return sb.toString();
      }
   }

   public String getProtocol() {
      return this.protocol;
   }

   public int getSubType() {
      if (this.version != null && this.isImageWatermark()) {
         // Drops the leading "v" of tags such as "v8", and the trailing "R" of obscured tags.
         int versionNumber = Integer.parseInt(this.version.substring(1, this.version.length() - (this.isObscured() ? 1 : 0)));
         if (this.isImageWatermarkGC41()) {
            versionNumber += 0;
         } else if (this.isImageWatermarkGC42()) {
            // Offsets GC42 versions by 100 so one switch can cover both grids, e.g. GC42 "v5"
            // becomes 105 and gets subtype 0.
            versionNumber += 100;
         }

         switch(versionNumber) {
         case 5:
         case 6:
         case 7:
         case 100:
         case 105:
            return 0;
         case 8:
            // Subtype is held in the top bits of the 64-bit value.
            return (new BigInteger(this.getValue(), 16)).shiftRight(58).intValue();
         case 9:
            // Subtype is held in the low two bits of the first byte.
            return Integer.parseInt(this.getValue().substring(0, 2), 16) & 3;
         default:
            return -1;
         }
      } else {
         return -1;
      }
   }

   public String getTypeString() {
      return this.typeString;
   }

   public String getValue() {
      return this.value;
   }

   /**
    * Returns the value with its subtype bits removed, but only when the watermark's version tag
    * and decoded subtype both match the arguments. Otherwise returns null.
    */
   public String getValueForVersionAndSubtype(int versionNumber, int subType) {
      if (!this.isImageWatermark()) {
         return null;
      } else {
         int wmversion = versionNumber;
         if (this.isImageWatermarkGC41()) {
            wmversion = versionNumber + 0;
         } else if (this.isImageWatermarkGC42()) {
            wmversion = versionNumber + 100;
         }

         // Number of value bits that carry the subtype. A result of -1 means the version is not
         // recognised.
         int subtypeLength = -1;
         switch(wmversion) {
         case 5:
         case 6:
         case 7:
         case 100:
         case 105:
            subtypeLength = 0;
            break;
         case 8:
            subtypeLength = 6;
            break;
         case 9:
            subtypeLength = 2;
         }

         if (subtypeLength < 0) {
            return null;
         } else if (subType >= (int)Math.pow(2.0D, subtypeLength)) {
            return null;
         } else {
            String versionTest = String.format(Locale.US, "v%d", versionNumber);
            // Matches by substring, so an obscured tag such as "v8R" still passes.
            if (!this.version.contains(versionTest)) {
               return null;
            } else {
               int watermarkSubtype = this.getSubType();
               switch(wmversion) {
               case 5:
               case 6:
               case 7:
               case 100:
               case 105:
                  return this.getValue();
               case 8:
                  // The mask clears the top 6 subtype bits. Formatting pads to 16 uppercase
                  // digits, e.g. "0400000000000ABC" with subtype 1 gives "0000000000000ABC".
                  BigInteger mask = new BigInteger("03ffffffffffffff", 16);
                  BigInteger bigvalue = new BigInteger(this.getValue(), 16);
                  return watermarkSubtype == subType ? String.format(Locale.US, "%016X", bigvalue.and(mask)) : null;
               case 9:
                  // Drops the first two hex digits, which hold the subtype.
                  return watermarkSubtype == subType ? this.getValue().substring(2) : null;
               default:
                  return null;
               }
            }
         }
      }
   }

   public String getVersion() {
      return this.version;
   }

   public boolean is1DBarCode() {
      // Any grid containing "Barcode" counts unless the protocol marks QR or PDF417.
      return this.grid.contains("Barcode") && !this.is2DBarCode();
   }

   public boolean is2DBarCode() {
      return this.isQRCode() || this.isPDF417();
   }

   public boolean isAudio() {
      return this.grid.contains("Audio") || this.grid.contains("AUDIO");
   }

   public boolean isCode128() {
      // A value that starts with FNC1 is classed as GS1-128 instead, so these two predicates never
      // both hold.
      return this.grid.contains("Barcode") && this.protocol.contains("CODE128") && !this.value.startsWith(String.valueOf(FNC1Char));
   }

   public boolean isCode39() {
      return this.grid.contains("Barcode") && this.protocol.contains("CODE39");
   }

   public boolean isCodeITF() {
      return this.grid.contains("Barcode") && this.protocol.contains("ITF");
   }

   public boolean isCodeITF_GTIN() {
      return this.grid.contains("Barcode") && this.protocol.contains("ITF_GTIN14");
   }

   public boolean isCodeITF_non_GTIN() {
      return this.grid.contains("Barcode") && this.protocol.contains("ITF") && !this.protocol.contains("ITF_GTIN14");
   }

   public boolean isDataBar() {
      return this.grid.contains("Barcode") && this.protocol.contains("DATABAR");
   }

   public boolean isGS1_128() {
      return this.grid.contains("Barcode") && this.protocol.contains("CODE128") && this.value.startsWith(String.valueOf(FNC1Char));
   }

   public boolean isGiai() {
      // True for GC41 version 8 watermarks whose top six bits decode to subtype 1.
      return this.isImageWatermarkGC41() && this.version.contains("v8") && this.getValueForVersionAndSubtype(8, 1) != null;
   }

   public boolean isImage() {
      // Acts as the fallback category for anything not classed as audio, barcode or image
      // recognition.
      return !this.isAudio() && !this.is1DBarCode() && !this.is2DBarCode() && !this.isImageRecognition();
   }

   public boolean isImageRecognition() {
      return this.grid.equals("IR") && this.protocol.contains("KE") && this.typeString.contains("WOM1");
   }

   public boolean isImageWatermark() {
      return this.isImageWatermarkGC41() || this.isImageWatermarkGC42();
   }

   public boolean isImageWatermarkGC41() {
      return this.grid.contains("GC41") && this.protocol.contains("KE");
   }

   public boolean isImageWatermarkGC42() {
      return this.grid.contains("GC42") && this.protocol.contains("RE");
   }

   public boolean isMobileWatermark() {
      return this.isImageWatermarkGC41() && (this.version.contains("v5") || this.version.contains("v6"));
   }

   public boolean isObscured() {
      // Relies on the "R" suffix that getObscuredCpmPath(true) appends.
      return this.version != null && this.version.endsWith("R");
   }

   public boolean isPDF417() {
      return this.grid.contains("Barcode") && this.protocol.contains("PDF417");
   }

   public boolean isProductWatermark() {
      return this.isImageWatermarkGC41() && (this.version.contains("v7") || this.version.contains("v8") || this.version.contains("v9") || this.version.contains("v4"));
   }

   public boolean isQRCode() {
      return this.grid.contains("Barcode") && this.protocol.contains("QRCODE");
   }

   public boolean isRecyclingWatermark() {
      return this.isImageWatermarkGC42() && (this.version.contains("v0") || this.version.contains("v5"));
   }

   public boolean isValidEan13Barcode() {
      if (this.is1DBarCode() && (this.protocol.contains("EAN13") || this.protocol.contains("EAN8"))) {
         return true;
      } else if (this.isCodeITF_GTIN()) {
         String value = this.getBarcodeValue();
         // An ITF-14 GTIN counts as EAN-13 when it has exactly 14 digits with one leading zero.
         // For EAN-8 below, six leading zeros are required, and for UPC-A two.
         return value.length() == 14 && value.startsWith("0");
      } else {
         return false;
      }
   }

   public boolean isValidEan8Barcode() {
      if (this.is1DBarCode() && this.protocol.contains("EAN8")) {
         return true;
      } else if (this.isCodeITF_GTIN()) {
         String value = this.getBarcodeValue();
         return value.length() == 14 && value.startsWith("000000");
      } else {
         return false;
      }
   }

   public boolean isValidUpcaBarcode() {
      String value = this.getBarcodeValue();
      // An EAN13 value with a leading zero also counts as UPC-A.
      if (this.is1DBarCode() && (this.protocol.contains("UPCA") || this.protocol.contains("EAN13") && value.startsWith("0"))) {
         return true;
      } else if (this.isCodeITF_GTIN()) {
         return value.length() == 14 && value.startsWith("00");
      } else {
         return false;
      }
   }

   public boolean isValidUpceBarcode() {
      return this.is1DBarCode() && this.protocol.contains("UPCE");
   }

   // Substitutes each hex digit of the value through the scramble table, or back when scramble is false.
   public String obscureValueString(boolean scramble) {
      StringBuilder sb = new StringBuilder();
      // Uppercasing with a fixed locale lets lowercase hex digits match the uppercase tables.
      String upperValue = this.value.toUpperCase(Locale.US);
      // Swapping which table is searched and which is emitted makes scramble false undo scramble
      // true on the same text.
      char[] key = scramble ? HEX_DIGITS : SCRAMBLE_TABLE;
      char[] scrambledTable = scramble ? SCRAMBLE_TABLE : HEX_DIGITS;

      for(int i = 0; i < upperValue.length(); ++i) {
         char ch = upperValue.charAt(i);
         int index = -1;

         for(int j = 0; j < key.length; ++j) {
            if (key[j] == ch) {
               index = j;
               break;
            }
         }

         // Emits the character at the same position in the other table, so output length always
         // equals input length.
         sb.append(scrambledTable[index]);
      }

      return sb.toString();
   }
}
