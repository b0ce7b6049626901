/*
 * Supplies Bulgarian display text for the calendar tool through the standard ResourceBundle
 * lookup, keyed by the English source strings. The static initializer fills one array once, at
 * class load. It is an open-addressed hash table of key/value pairs, and each entry's slot is
 * fixed by the same double-hashing sequence that handleGetObject follows when it looks a key up.
 * getKeys walks that array in slot order, and getParent exposes the fallback bundle that
 * ResourceBundle chains in.
 */
package com.jallalio.openestate.tool.calendar.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_bg extends java.util.ResourceBundle {

   /**
    * Even slots hold English keys and the following odd slot holds the translation. A pair whose
    * key slot is null is empty, and reaching an empty pair is what ends a failed lookup.
    */
   private static final String[] table;
   static {
      // 314 slots hold 157 pairs. handleGetObject and getKeys hard-code 157, 155 and 314, so
      // resizing means changing every one of them. No entry can be moved to another index, because
      // lookup only finds a key along its own probe sequence.
      String[] data = new String[314];
      // The pair in slots 0 and 1 is the catalog header. Its value lists the language and
      // content-type settings rather than text shown to the user.
      data[0] = "";
      data[1] = "Report-Msgid-Bugs-To: \nLanguage: bg\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
      data[2] = "Enter the latitude of the location.";
      data[3] = "\u0412\u044a\u0432\u0435\u0434\u0435\u0442\u0435 \u0442\u0443\u043a \u0433\u0435\u043e\u0433\u0440\u0430\u0444\u0441\u043a\u0430\u0442\u0430 \u0448\u0438\u0440\u0438\u043d\u0430 \u043d\u0430 \u043d\u0430\u0441\u0435\u043b\u0435\u043d\u043e\u0442\u043e \u043c\u044f\u0441\u0442\u043e!";
      data[4] = "needs action";
      data[5] = "\u0417\u0430\u0434\u0430\u0447\u0430\u0442\u0430 \u0447\u0430\u043a\u0430 \u0437\u0430 \u0430\u043a\u0442\u0438\u0432\u0438\u0440\u0430\u043d\u0435";
      data[6] = "low priority";
      data[7] = "\u043d\u0438\u0441\u044a\u043a";
      // This entry sits at its home slot. "day".hashCode() is 99228, and 99228 % 157 = 4, so the
      // doubled index is 8 and the first probe finds it.
      data[8] = "day";
      data[9] = "\u0434\u0435\u043d";
      data[16] = "Management of tasks & events based on the iCal specifications.";
      data[17] = "\u0423\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u043d\u0430 \u0441\u0440\u0435\u0449\u0438\u0442\u0435 \u0432 \u0435\u0434\u0438\u043d \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440 \u043d\u0430 \u043e\u0441\u043d\u043e\u0432\u0430\u0442\u0430 \u043d\u0430 iCal-\u0441\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u0430.";
      data[22] = "calendar entry modified";
      data[23] = "\u041f\u0440\u043e\u043c\u044f\u043d\u0430 \u043d\u0430 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u0430";
      data[30] = "Enter the username, that is required to access the iCal URL.";
      data[31] = "\u0412\u044a\u0432\u0435\u0434\u0435\u0442\u0435 \u043f\u043e\u0442\u0440\u0435\u0431\u0438\u0442\u0435\u043b\u0441\u043a\u043e \u0438\u043c\u0435 \u0437\u0430 \u0434\u043e\u0441\u0442\u044a\u043f";
      data[38] = "monthly view";
      data[39] = "\u041c\u0435\u0441\u0435\u0447\u0435\u043d \u043f\u0440\u0435\u0433\u043b\u0435\u0434";
      data[42] = "Merging calendars.";
      data[43] = "\u041e\u0431\u0435\u0434\u0438\u043d\u044f\u0432\u0430\u043d\u0435 \u043d\u0430 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u0430.";
      data[44] = "The calendar is synchronized with an external iCal-URL.";
      data[45] = "\u041a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044a\u0442 \u0441\u0435 \u0441\u0438\u043d\u0445\u0440\u043e\u043d\u0438\u0437\u0438\u0440\u0430 \u0441 \u0432\u044a\u043d\u0448\u0435\u043d iCal-URL.";
      data[46] = "begin";
      data[47] = "\u041d\u0430\u0447\u0430\u043b\u043e";
      data[50] = "until";
      data[51] = "\u0434\u043e";
      data[52] = "high priority";
      data[53] = "\u0432\u0438\u0441\u043e\u043a";
      // This entry shows a collision. "week".hashCode() is 3645428 and 3645428 % 157 = 45, so its
      // home slot is 90, which another key holds. The step is ((3645428 % 155) + 1) << 1 = (138 +
      // 1) << 1 = 278, and 90 + 278 = 368, which wraps to 54, where the key is found.
      data[54] = "week";
      data[55] = "\u0441\u0435\u0434\u043c\u0438\u0446\u0430";
      data[58] = "Synchronise external calendars with the database.";
      data[59] = "\u0421\u0438\u043d\u0445\u0440\u043e\u043d\u0438\u0437\u0438\u0440\u0430\u043d\u0435 \u043d\u0430 \u0432\u044a\u043d\u0448\u043d\u0438\u0442\u0435 \u0438\u0437\u0442\u043e\u0447\u043d\u0438\u0446\u0438 \u0441 \u0431\u0430\u0437\u0430\u0442\u0430 \u0434\u0430\u043d\u043d\u0438 \u043d\u0430 \u043f\u0440\u043e\u0435\u043a\u0442\u0430.";
      data[62] = "location";
      data[63] = "\u0422\u0435\u0440\u0435\u043d";
      // Some values equal their keys, as here and for "ID" and "URL". Those terms are shown
      // unchanged in this language.
      data[66] = "HTTP-Basic";
      data[67] = "HTTP-Basic";
      data[68] = "Enter a title for the calendar entry.";
      data[69] = "\u0412\u044a\u0432\u0435\u0434\u0435\u0442\u0435 \u0442\u0443\u043a \u0437\u0430\u0433\u043b\u0430\u0432\u0438\u0435\u0442\u043e \u043d\u0430 \u043f\u043e\u0437\u0438\u0446\u0438\u044f\u0442\u0430!";
      data[70] = "Enter the beginning of your working time.";
      data[71] = "\u041d\u0430\u0447\u0430\u043b\u043e \u043d\u0430 \u0440\u0430\u0431\u043e\u0442\u043d\u043e\u0442\u043e \u0432\u0440\u0435\u043c\u0435.";
      data[74] = "internal calendar";
      data[75] = "\u0432\u044a\u0442\u0440\u0435\u0448\u0435\u043d \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440";
      data[76] = "new event";
      data[77] = "\u041d\u043e\u0432\u0430 \u0441\u0440\u0435\u0449\u0430";
      data[82] = "longitude";
      data[83] = "\u0413\u0435\u043e\u0433\u0440\u0430\u0444\u0441\u043a\u0430 \u0434\u044a\u043b\u0436\u0438\u043d\u0430";
      data[90] = "Select a descriptive name for the calendar.";
      data[91] = "\u0418\u0437\u0431\u0435\u0440\u0435\u0442\u0435 \u043d\u0430\u0438\u043c\u0435\u043d\u043e\u0432\u0430\u043d\u0438\u0435 \u043d\u0430 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u0430!";
      data[92] = "calendar";
      data[93] = "\u041a\u0430\u043b\u0435\u043d\u0434\u0430\u0440";
      data[94] = "undefined";
      data[95] = "\u043d\u044f\u043c\u0430 \u0434\u0430\u043d\u043d\u0438";
      data[96] = "business";
      data[97] = "\u0441\u043b\u0443\u0436\u0435\u0431\u0435\u043d";
      data[100] = "Manage events and tasks in your calendars.";
      data[101] = "\u0423\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u043d\u0430 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u0438\u0442\u0435";
      data[104] = "Select a group for this calendar entry.";
      data[105] = "\u0418\u0437\u0431\u0435\u0440\u0435\u0442\u0435 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440, \u0432 \u043a\u043e\u0439\u0442\u043e \u0434\u0430 \u0431\u044a\u0434\u0435 \u0432\u044a\u0432\u0435\u0434\u0435\u043d\u0430 \u043f\u043e\u0437\u0438\u0446\u0438\u044f\u0442\u0430!";
      data[110] = "Enter an URL that points to an external iCal calendar.";
      data[111] = "\u0412\u044a\u0432\u0435\u0434\u0435\u0442\u0435 \u0442\u0443\u043a \u0435\u0434\u0438\u043d URL, \u043a\u043e\u0439\u0442\u043e \u0434\u0430 \u043d\u0430\u0441\u043e\u0447\u0432\u0430 \u043a\u044a\u043c \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440-\u0444\u0430\u0439\u043b \u0432 iCal-\u0444\u043e\u0440\u043c\u0430\u0442!";
      data[114] = "The connection test was successful!";
      data[115] = "\u0422\u0435\u0441\u0442\u044a\u0442 \u0431\u0435 \u0443\u0441\u043f\u0435\u0448\u0435\u043d";
      data[116] = "Please select, if the calendar URL is protected with a password.";
      data[117] = "\u0418\u0437\u043f\u043e\u043b\u0437\u0432\u0430\u043d\u0435 \u043d\u0430 \u043f\u0430\u0440\u043e\u043b\u0430 \u0437\u0430 \u0434\u043e\u0441\u0442\u044a\u043f.";
      data[118] = "tentative";
      data[119] = "\u043d\u0435\u043f\u043e\u0442\u0432\u044a\u0440\u0434\u0435\u043d\u0430 \u0441\u0440\u0435\u0449\u0430";
      data[122] = "address";
      data[123] = "\u0410\u0434\u0440\u0435\u0441";
      data[124] = "remove entry";
      data[125] = "\u0418\u0437\u0442\u0440\u0438\u0432\u0430\u043d\u0435 \u043d\u0430 \u043f\u043e\u0437\u0438\u0446\u0438\u044f.";
      data[126] = "new task";
      data[127] = "\u041d\u043e\u0432\u0430 \u0437\u0430\u0434\u0430\u0447\u0430";
      data[128] = "confirmed";
      data[129] = "\u043f\u043e\u0442\u0432\u044a\u0440\u0434\u0435\u043d\u0430 \u0441\u0440\u0435\u0449\u0430";
      data[130] = "Enter a short description about the calendar.";
      data[131] = "\u0412\u044a\u0432\u0435\u0434\u0435\u0442\u0435 \u043a\u0440\u0430\u0442\u044a\u043a \u043e\u043f\u0438\u0441\u0430\u0442\u0435\u043b\u0435\u043d \u0442\u0435\u043a\u0441\u0442 \u0437\u0430 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u0430!";
      data[142] = "Show calendar entries in full-time or in the specified work period.";
      data[143] = "\u041f\u0440\u0435\u0434\u0441\u0442\u0430\u0432\u044f\u043d\u0435 \u043d\u0430 \u043f\u043e\u0437\u0438\u0446\u0438\u0438\u0442\u0435 \u043e\u0442 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u0430, \u043a\u043e\u0438\u0442\u043e \u0441\u0430 \u0438\u0437\u0432\u044a\u043d \u0440\u0430\u0431\u043e\u0442\u043d\u043e \u0432\u0440\u0435\u043c\u0435.";
      data[146] = "calendar entry";
      data[147] = "\u041f\u043e\u0437\u0438\u0446\u0438\u044f \u043e\u0442 \u043a\u0430\u043b\u0435\u043d\u0434\u0440\u0440\u0430";
      data[150] = "search by status";
      data[151] = "\u0421\u0442\u0430\u0442\u0443\u0442 \u043d\u0430 \u0442\u044a\u0440\u0441\u0435\u043d\u0438\u044f \u0438\u043c\u043e\u0442";
      data[156] = "Do you really want to delete the selected calendar entries?";
      data[157] = "\u0422\u0440\u044f\u0431\u0432\u0430 \u043b\u0438 \u0438\u0437\u0431\u0440\u0430\u043d\u0430\u0442\u0430 \u043f\u043e\u0437\u0438\u0446\u0438\u044f \u043d\u0430\u0438\u0441\u0442\u0438\u043d\u0430 \u0434\u0430 \u0431\u044a\u0434\u0435 \u0438\u0437\u0442\u0440\u0438\u0442\u0430?";
      data[162] = "No calendars were synchronised.";
      data[163] = "\u041d\u0435 \u0431\u044f\u0445\u0430 \u0438\u043d\u043f\u043e\u0440\u0442\u0438\u0440\u0430\u043d\u0438 \u0432\u044a\u043d\u0448\u043d\u0438 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u0438";
      data[164] = "Enter the password, that is required to access the iCal URL.";
      data[165] = "\u0412\u044a\u0432\u0435\u0434\u0435\u0442\u0435 \u043f\u0430\u0440\u043e\u043b\u0430 \u0437\u0430 \u0434\u043e\u0441\u0442\u044a\u043f";
      data[166] = "Show details about the calendar.";
      data[167] = "\u041e\u0442\u0432\u0430\u0440\u044f \u043f\u0440\u043e\u0437\u043e\u0440\u0435\u0446 \u0437\u0430 \u043f\u0440\u043e\u043c\u0435\u043d\u0438 \u043d\u0430 iCal-\u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u0430.";
      data[168] = "Remove the selected calendar entries.";
      data[169] = "\u0418\u0437\u0442\u0440\u0438\u0432\u0430\u043d\u0435 \u043d\u0430 \u0438\u0437\u0431\u0440\u0430\u043d\u0430\u0442\u0430 \u043f\u043e\u0437\u0438\u0446\u0438\u044f.";
      data[172] = "Remove the selected calendar.";
      data[173] = "\u041f\u0440\u0435\u043c\u0430\u0445\u0432\u0430\u043d\u0435 \u043d\u0430 \u0438\u0437\u0431\u0440\u0430\u043d\u0438\u044f \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440.";
      data[178] = "show entry";
      data[179] = "\u041e\u0442\u0432\u0430\u0440\u044f\u043d\u0435 \u043d\u0430 \u043f\u043e\u0437\u0438\u0446\u0438\u044f.";
      data[180] = "Select an iCal file from your harddisk.";
      data[181] = "\u0418\u0437\u0431\u043e\u0440 \u043d\u0430 iCal-\u0444\u0430\u0439\u043b.";
      data[182] = "end";
      data[183] = "\u041a\u0440\u0430\u0439";
      data[184] = "type";
      data[185] = "\u0412\u0438\u0434";
      data[190] = "final";
      data[191] = "\u0416\u0443\u0440\u043d\u0430\u043b\u044a\u0442 \u0441\u0435 \u0437\u0430\u0440\u0435\u0436\u0434\u0430";
      data[194] = "Validate the entered iCal URL.";
      data[195] = "\u0422\u0435\u0441\u0442\u0432\u0430\u043d\u0435 \u043d\u0430 \u0432\u044a\u0432\u0435\u0434\u0435\u043d\u0438\u044f iCal-URL.";
      data[200] = "draft";
      data[201] = "\u0416\u0443\u0440\u043d\u0430\u043b \u0432 \u043f\u043e\u0434\u0433\u043e\u0442\u043e\u0432\u043a\u0430";
      data[204] = "title";
      data[205] = "\u0417\u0430\u0433\u043b\u0430\u0432\u0438\u0435";
      data[210] = "Select a file in iCal format.";
      data[211] = "\u041c\u043e\u043b\u044f \u0438\u0437\u0431\u0435\u0440\u0435\u0442\u0435 \u0435\u0434\u0438\u043d \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440-\u0444\u0430\u0439\u043b \u0432 iCal-\u0444\u043e\u0440\u043c\u0430\u0442!";
      data[216] = "The calendar is stored internally into the database.";
      data[217] = "\u041a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044a\u0442 \u0441\u0435 \u0437\u0430\u043f\u043e\u043c\u043d\u044f \u0432 \u0431\u0430\u0437\u0430\u0442\u0430 \u0434\u0430\u043d\u043d\u0438 \u043d\u0430 \u043f\u0440\u043e\u0435\u043a\u0442\u0430.";
      data[218] = "Close this window without saving modifications.";
      data[219] = "\u0417\u0430\u0442\u0432\u0430\u0440\u044f\u043d\u0435 \u043d\u0430  \u043f\u0440\u043e\u0437\u043e\u0440\u0435\u0446\u0430 \u0431\u0435\u0437 \u0437\u0430\u043f\u0430\u0437\u0432\u0430\u043d\u0435 \u043d\u0430 \u043f\u0440\u043e\u043c\u0435\u043d\u0438\u0442\u0435.";
      data[220] = "Show entries of all calendars.";
      data[221] = "\u041f\u043e\u043a\u0430\u0437\u0432\u0430\u043d\u0435 \u043d\u0430 \u043f\u043e\u0437\u0438\u0446\u0438\u0438\u0442\u0435 \u043d\u0430 \u0432\u0441\u0438\u0447\u043a\u0438 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u0438";
      data[222] = "cancelled";
      data[223] = "\u043f\u0440\u044a\u043a\u044a\u0441\u043d\u0430\u0442 \u0436\u0443\u0440\u043d\u0430\u043b";
      data[224] = "The calendar is synchronized with an external iCal file.";
      data[225] = "\u041a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044a\u0442 \u0441\u0435 \u0441\u0438\u043d\u0445\u0440\u043e\u043d\u0438\u0437\u0438\u0440\u0430 \u0441 \u0432\u044a\u043d\u0448\u0435\u043d iCal-\u0444\u0430\u0439\u043b.";
      data[232] = "edit assignment";
      data[233] = "\u041f\u0440\u043e\u043c\u044f\u043d\u0430 \u043d\u0430 \u043d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u0442\u043e";
      data[234] = "Remove calendar entry.";
      data[235] = "\u0418\u0437\u0442\u0440\u0438\u0432\u0430\u043d\u0435 \u043d\u0430 \u043f\u043e\u0437\u0438\u0446\u0438\u044f";
      data[238] = "calendar entry added";
      data[239] = "\u0414\u043e\u0431\u0430\u0432\u044f\u043d\u0435 \u0432 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u0430";
      data[240] = "medium priority";
      data[241] = "\u0441\u0440\u0435\u0434\u0435\u043d";
      data[248] = "priority";
      data[249] = "\u041f\u0440\u0438\u043e\u0440\u0438\u0442\u0435\u0442";
      data[252] = "month";
      data[253] = "\u043c\u0435\u0441\u0435\u0446";
      data[256] = "Enter the ending of your working time.";
      data[257] = "\u041a\u0440\u0430\u0439 \u043d\u0430 \u0440\u0430\u0431\u043e\u0442\u043d\u043e\u0442\u043e \u0432\u0440\u0435\u043c\u0435";
      data[264] = "The connection test failed!";
      data[265] = "\u0422\u0435\u0441\u0442\u044a\u0442 \u0431\u0435 \u043d\u0435\u0443\u0441\u043f\u0435\u0448\u0435\u043d.";
      data[266] = "ID";
      data[267] = "ID";
      data[268] = "Enter the longitude of the location.";
      data[269] = "\u0412\u044a\u0432\u0435\u0434\u0435\u0442\u0435 \u0442\u0443\u043a \u0433\u0435\u043e\u0433\u0440\u0430\u0444\u0441\u043a\u0430\u0442\u0430 \u0434\u044a\u043b\u0436\u0438\u043d\u0430 \u043d\u0430 \u043d\u0430\u0441\u0435\u043b\u0435\u043d\u043e\u0442\u043e \u043c\u044f\u0441\u0442\u043e!";
      data[270] = "completed";
      data[271] = "\u0417\u0430\u0434\u0430\u0447\u0430\u0442\u0430 \u0435 \u0438\u0437\u043f\u044a\u043b\u043d\u0435\u043d\u0430";
      data[272] = "add assignment";
      data[273] = "\u0412\u044a\u0432\u0435\u0436\u0434\u0430\u043d\u0435 \u043d\u0430 \u043d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435";
      data[278] = "Enter your notes about the location of the calendar entry.";
      data[279] = "\u0412\u044a\u0432\u0435\u0434\u0435\u0442\u0435 \u0442\u0443\u043a \u043e\u043f\u0438\u0441\u0430\u043d\u0438\u0435 \u043d\u0430 \u043d\u0430\u0441\u0435\u043b\u0435\u043d\u043e\u0442\u043e \u043c\u044f\u0441\u0442\u043e!";
      data[280] = "in process";
      data[281] = "\u0417\u0430\u0434\u0430\u0447\u0430\u0442\u0430 \u0435 \u0432 \u043f\u043e\u0434\u0433\u043e\u0442\u043e\u0432\u043a\u0430";
      data[290] = "Enter the progress of the task.";
      data[291] = "\u0412\u044a\u0432\u0435\u0434\u0435\u0442\u0435 \u0442\u0443\u043a \u043f\u0440\u043e\u0433\u0440\u0435\u0441\u0430 \u043d\u0430 \u0437\u0430\u0434\u0430\u0447\u0430\u0442\u0430!";
      data[292] = "latitude";
      data[293] = "\u0413\u0435\u043e\u0433\u0440\u0430\u0444\u0441\u043a\u0430 \u0448\u0438\u0440\u0438\u043d\u0430";
      data[294] = "status";
      data[295] = "\u0421\u0442\u0430\u0442\u0443\u0442";
      data[302] = "URL";
      data[303] = "URL";
      data[308] = "private";
      data[309] = "\u043b\u0438\u0447\u0435\u043d";
      // The field is assigned only after every slot is filled. Class initialization publishes a
      // static final field fully built, so readers on any thread see the complete table.
      table = data;
   }

   @Override
   public Object handleGetObject(String key) throws MissingResourceException {
      int hash = key.hashCode();
      // Masking the sign bit keeps the remainder in 0..156 even for negative hash codes. The shift
      // binds looser than %, so the pair number is doubled into an even key slot, for example
      // remainder 4 gives slot 8.
      int idx = (hash & 0x7FFFFFFF) % 157 << 1;
      {
         String obj = table[idx];
         // An empty home pair means the key is absent, because any stored key whose probe passed
         // this pair would have been placed here first.
         if (obj == null)
            return null;
         if (key.equals(obj))
            return table[idx + 1];
      }
      // The step counts whole pairs, from 1 to 155, and is doubled to stay even. The +1 keeps the
      // step from being zero, so the probe always moves. 157 is prime, so every step length visits
      // all 157 pairs before repeating, and the loop reaches an empty pair or the key, since the
      // table leaves pairs empty.
      int hash2 = (((hash & 0x7FFFFFFF) % 155) + 1) << 1;
      for(;;) {
         idx += hash2;
         // One subtraction is enough to wrap. idx is at most 312 and the step at most 310, so the
         // sum stays below 628, twice the table length.
         if (idx >= 314)
            idx -= 314;
         String obj = table[idx];
         // The same empty-pair rule as the first probe ends the search for a missing key.
         if (obj == null)
            return null;
         // The translation is the odd slot right after the matching key.
         if (key.equals(obj))
            return table[idx + 1];
      }
   }

   @Override
   public Enumeration<String> getKeys() {
      return new Enumeration<String>() {
         // idx is always even and points either at the next filled key slot or at 314 once the
         // keys are used up.
         private int idx = 0;

         {
            // Skips empty pairs before the first key so that hasMoreElements is correct before the
            // first nextElement call. Slot 0 already holds a key, so here idx stays 0.
            while (idx < 314 && table[idx] == null)
               idx += 2;
         }

         @Override
         public boolean hasMoreElements() {
            // The cursor is always left at a filled pair or at the end, so a bounds check is all
            // hasMoreElements needs.
            return (idx < 314);
         }

         @Override
         public String nextElement() {
            // The current key is taken before advancing. The loop then moves to the next filled
            // pair, keeping the look-ahead that hasMoreElements relies on.
            String key = table[idx];
            do
               idx += 2;
            while (idx < 314 && table[idx] == null);
            return key;
         }
      };
   }

   /**
    * Returns the protected parent field that ResourceBundle.getBundle sets when it chains bundles.
    * It stays null if no parent was set.
    */
   public ResourceBundle getParent() {
      return parent;
   }
}
