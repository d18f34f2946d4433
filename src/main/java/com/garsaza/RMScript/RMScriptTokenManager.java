/*
 * Turns a character stream into Token objects. getNextToken skips leading characters, then a chain
 * of literal steps narrows bitmasks of candidate kinds one character at a time. When no literal
 * still fits, or a longer match may follow, it hands over to the state machine in jjMoveNfa_0.
 * Every step writes the best match so far into the static jjmatchedKind and jjmatchedPos, so the
 * longest match wins and the stream is backed up to its end. The jjto tables then decide whether
 * the kind is returned, dropped or chained as a special token, and an unmatched character raises
 * TokenMgrError. The first constructor or ReInit must install the stream before any call.
 */
package com.garsaza.RMScript;

import java.io.IOException;

/**
 * Every matching member is static, so the class holds the state of one tokenizing run, shared by
 * all its callers.
 */
public class RMScriptTokenManager implements RMScriptConstants
{
  /**
   * Called when the literal chain stops after pos + 1 characters, with active0..active2 still
   * holding the candidate literal kinds (bit k of activeN stands for kind 64*N + k). It returns
   * the state jjMoveNfa_0 should resume in, or -1 when none applies. When the consumed prefix
   * itself is a complete kind 115 match, it also records that in jjmatchedKind and jjmatchedPos.
   * active2 is never tested here.
   */
  private static final int jjStopStringLiteralDfa_0(int pos, long active0, long active1, long active2)
  {
     switch (pos)
     {
        case 0:
           // Bit 49 of active1 is kind 113, whose image in jjstrLiteralImages is "/", so a lone
           // slash resumes in state 20, where the comment forms are recognized.
           if ((active1 & 0x2000000000000L) != 0L)
              return 20;
           // Any remaining candidate in these masks sends resumption to state 10 and records kind
           // 115 for the single character read. jjmatchedPos is left at the 0 that getNextToken
           // set before matching began.
           if ((active0 & 0xffffffffffffff00L) != 0L || (active1 & 0x4000000001ffL) != 0L)
            { jjmatchedKind = 115;
              return 10; }
           // Bits 56 to 58 of active1 are kinds 120 to 122 ("$#", "$DATE", "$PWD"), so a lone
           // leading code 36 that extends none of them resumes in state 18, which reports kind
           // 119.
           if ((active1 & 0x700000000000000L) != 0L)
              return 18;
           return -1;
        case 1:
           // The first test of each case lists candidates whose consumed prefix is already an
           // exact literal, recorded by the literal step; only the resume state is returned so
           // that record is not overwritten. Here bits 8, 32, 33 and 53 to 58 are "cd", "if", "IF"
           // and the "rm" family, all two characters long.
           if ((active0 & 0x7e0000300000100L) != 0L)
              return 10;
           if ((active0 & 0xf81ffffcfffffe00L) != 0L || (active1 & 0x4000000001ffL) != 0L)
            { if (jjmatchedPos != 1)
               { jjmatchedKind = 115;
                 jjmatchedPos = 1; }
               return 10; }
           return -1;
        case 2:
           // Same rule at length 3: bits 30, 49 and 50 are "get", "put" and "put_spf", whose first
           // three characters form an exact literal.
           if ((active0 & 0x6000040000000L) != 0L)
              return 10;
           if ((active0 & 0xffd9fffcbffffe00L) != 0L || (active1 & 0x4000000001ffL) != 0L)
            { if (jjmatchedPos != 2)
               { jjmatchedKind = 115;
                 jjmatchedPos = 2; }
               return 10; }
           return -1;
        case 3:
           if ((active0 & 0x9e7c093000000L) != 0L)
              return 10;
           if ((active0 & 0xffd4183c2cfffe00L) != 0L || (active1 & 0x4000000001ffL) != 0L)
            { if (jjmatchedPos != 3)
               { jjmatchedKind = 115;
                 jjmatchedPos = 3; }
               return 10; }
           return -1;
        case 4:
           // Bits 9, 10, 11, 43, 44 and 56 of active0, and bits 0, 1, 4, 6 and 8 of active1, are
           // the five-character literals "chmod", "chown", "close", "login", "mkdir", "rmdir",
           // "shift", "sleep", "umask", "while" and "write". From this length on, no guard on
           // jjmatchedPos is used.
           if ((active0 & 0x100180000000e00L) != 0L || (active1 & 0x153L) != 0L)
              return 10;
           if ((active0 & 0xfed407bc2cfff000L) != 0L || (active1 & 0x4000000000acL) != 0L)
            { jjmatchedKind = 115;
              jjmatchedPos = 4;
              return 10; }
           return -1;
        case 5:
           if ((active0 & 0x10002428000000L) != 0L || (active1 & 4L) != 0L)
              return 10;
           if ((active0 & 0xfec4079804fff000L) != 0L || (active1 & 0x4000000000a8L) != 0L)
            { jjmatchedKind = 115;
              jjmatchedPos = 5;
              return 10; }
           return -1;
        case 6:
           if ((active0 & 0x204000800000000L) != 0L)
              return 10;
           if ((active0 & 0xfcc0079004fff000L) != 0L || (active1 & 0x4000000000a8L) != 0L)
            { jjmatchedKind = 115;
              jjmatchedPos = 6;
              return 10; }
           return -1;
        case 7:
           if ((active0 & 0xfcc0079004fff000L) != 0L || (active1 & 0x4000000000a8L) != 0L)
            { jjmatchedKind = 115;
              jjmatchedPos = 7;
              return 10; }
           return -1;
        case 8:
           // At length 9, bit 60 and active1 bit 3 are "set_group" and "substring", both exactly
           // nine characters, so their record stands.
           if ((active0 & 0x1000000000000000L) != 0L || (active1 & 8L) != 0L)
              return 10;
           if ((active0 & 0xecc0079004fff000L) != 0L || (active1 & 0x4000000000a0L) != 0L)
            { jjmatchedKind = 115;
              jjmatchedPos = 8;
              return 10; }
           return -1;
        case 9:
           if ((active0 & 0x4400041000000000L) != 0L)
              return 10;
           if ((active0 & 0xa8c0038004fff000L) != 0L || (active1 & 0x4000000000a0L) != 0L)
            { jjmatchedKind = 115;
              jjmatchedPos = 9;
              return 10; }
           return -1;
        case 10:
           if ((active0 & 0x10004a10000L) != 0L || (active1 & 0x400000000000L) != 0L)
              return 10;
           if ((active0 & 0xa8c00280005ef000L) != 0L || (active1 & 0xa0L) != 0L)
            { jjmatchedKind = 115;
              jjmatchedPos = 10;
              return 10; }
           return -1;
        case 11:
           if ((active0 & 0x2000000000408000L) != 0L || (active1 & 0x80L) != 0L)
              return 10;
           if ((active0 & 0x88c00280001e7000L) != 0L || (active1 & 0x20L) != 0L)
            { jjmatchedKind = 115;
              jjmatchedPos = 11;
              return 10; }
           return -1;
        case 12:
           if ((active0 & 0x8840000000000000L) != 0L)
              return 10;
           if ((active0 & 0x800280001e7000L) != 0L || (active1 & 0x20L) != 0L)
            { jjmatchedKind = 115;
              jjmatchedPos = 12;
              return 10; }
           return -1;
        case 13:
           if ((active0 & 0x200000c0000L) != 0L || (active1 & 0x20L) != 0L)
              return 10;
           if ((active0 & 0x80008000127000L) != 0L)
            { jjmatchedKind = 115;
              jjmatchedPos = 13;
              return 10; }
           return -1;
        case 14:
           if ((active0 & 0x8000020000L) != 0L)
              return 10;
           if ((active0 & 0x80000000107000L) != 0L)
            { jjmatchedKind = 115;
              jjmatchedPos = 14;
              return 10; }
           return -1;
        case 15:
           if ((active0 & 0x80000000107000L) != 0L)
            { jjmatchedKind = 115;
              jjmatchedPos = 15;
              return 10; }
           return -1;
        case 16:
           if ((active0 & 0x2000L) != 0L)
            { jjmatchedKind = 115;
              jjmatchedPos = 16;
              return 10; }
           if ((active0 & 0x80000000105000L) != 0L)
              return 10;
           return -1;
        case 17:
           if ((active0 & 0x2000L) != 0L)
            { jjmatchedKind = 115;
              jjmatchedPos = 17;
              return 10; }
           return -1;
        case 18:
           if ((active0 & 0x2000L) != 0L)
            { jjmatchedKind = 115;
              jjmatchedPos = 18;
              return 10; }
           return -1;
        case 19:
           if ((active0 & 0x2000L) != 0L)
            { jjmatchedKind = 115;
              jjmatchedPos = 19;
              return 10; }
           return -1;
        default :
           return -1;
     }
  }
  /**
   * Converts the candidate set into a resume state and runs jjMoveNfa_0 on the current character
   * as index pos + 1. With -1 the state loop finds no state and adds none, so it returns pos + 2,
   * the count of characters read, and leaves any earlier record in place.
   */
  private static final int jjStartNfa_0(int pos, long active0, long active1, long active2)
  {
     return jjMoveNfa_0(jjStopStringLiteralDfa_0(pos, active0, active1, active2), pos + 1);
  }
  /**
   * Records a literal that ends at index pos without reading further. It returns pos + 1, the
   * count of characters consumed, which getNextToken compares with jjmatchedPos to decide how far
   * to back up.
   */
  private static final int jjStopAtPos(int pos, int kind)
  {
     jjmatchedKind = kind;
     jjmatchedPos = pos;
     return pos + 1;
  }
  /**
   * Records the literal kind ending at index pos, then reads one more character and lets
   * jjMoveNfa_0 continue from state, so a longer match can replace the literal. For example, after
   * "if" (kind 32) a character accepted by state 10 makes jjMoveNfa_0 record kind 115 at index 2,
   * and the longer match wins.
   */
  private static final int jjStartNfaWithStates_0(int pos, int kind, int state)
  {
     jjmatchedKind = kind;
     jjmatchedPos = pos;
     // If the stream ends here, pos + 1 characters were read and the literal just recorded stands.
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) { return pos + 1; }
     return jjMoveNfa_0(state, pos + 1);
  }
  /**
   * First literal step, switching on the first character. Single-character literals end at once
   * through jjStopAtPos. Characters that begin longer literals pass the candidate kinds as three
   * bitmasks to the next step, sometimes recording a shorter literal first. All other characters
   * go to jjMoveNfa_0 in state 4.
   */
  private static final int jjMoveStringLiteralDfa0_0()
  {
     switch(curChar)
     {
        case 33:
           // Kind 132 ("!") is recorded before looking ahead, so it stands if the next character
           // does not extend it; bit 15 of active1 is kind 79 ("!=").
           jjmatchedKind = 132;
           return jjMoveStringLiteralDfa1_0(0L, 32768L, 0L);
        case 36:
           // Only kinds 120 to 122 are candidates and no single-character kind is recorded, so an
           // unextended code 36 is left to state 18 by way of jjStopStringLiteralDfa_0.
           return jjMoveStringLiteralDfa1_0(0L, 504403158265495552L, 0L);
        case 38:
           return jjMoveStringLiteralDfa1_0(0L, 0L, 8L);
        case 40:
           return jjStopAtPos(0, 128);
        case 41:
           return jjStopAtPos(0, 129);
        case 42:
           return jjStopAtPos(0, 127);
        case 43:
           return jjStopAtPos(0, 133);
        case 44:
           return jjStopAtPos(0, 123);
        case 45:
           jjmatchedKind = 124;
           // Kind 124 ("-") is the fallback while the mask, covering kinds 80 to 109 and 112,
           // keeps every two-letter and longer dash literal in play.
           return jjMoveStringLiteralDfa1_0(0L, 351843720822784L, 0L);
        case 46:
           // Only kind 114 ("..") is a candidate. A lone code 46 records no kind and resumes
           // nowhere, so the error path in getNextToken is taken.
           return jjMoveStringLiteralDfa1_0(0L, 1125899906842624L, 0L);
        case 47:
           // Kind 113 ("/") is recorded, and state 20 then examines the next character. That
           // character may start a longer kind 5, 6 or 7 match that replaces it.
           return jjStartNfaWithStates_0(0, 113, 20);
        case 59:
           return jjStopAtPos(0, 117);
        case 60:
           jjmatchedKind = 75;
           return jjMoveStringLiteralDfa1_0(0L, 8192L, 0L);
        case 61:
           jjmatchedKind = 118;
           return jjMoveStringLiteralDfa1_0(0L, 16384L, 0L);
        case 62:
           jjmatchedKind = 74;
           return jjMoveStringLiteralDfa1_0(0L, 4096L, 0L);
        case 73:
           // 8589934592 is bit 33, kind 33 ("IF"), the only literal that starts with code 73.
           return jjMoveStringLiteralDfa1_0(8589934592L, 0L, 0L);
        case 99:
           // 4194048 is bits 8 to 21, the entries "cd" through "create_user". For input "cd",
           // jjMoveStringLiteralDfa1_0 sees code 100, finds bit 8 still set, and records kind 8 at
           // index 1 through jjStartNfaWithStates_0.
           return jjMoveStringLiteralDfa1_0(4194048L, 0L, 0L);
        case 100:
           return jjMoveStringLiteralDfa1_0(12582912L, 70368744177664L, 0L);
        case 101:
           return jjMoveStringLiteralDfa1_0(1056964608L, 0L, 0L);
        case 103:
           return jjMoveStringLiteralDfa1_0(1073741824L, 0L, 0L);
        case 104:
           return jjMoveStringLiteralDfa1_0(2147483648L, 0L, 0L);
        case 105:
           return jjMoveStringLiteralDfa1_0(55834574848L, 0L, 0L);
        case 106:
           return jjMoveStringLiteralDfa1_0(68719476736L, 0L, 0L);
        case 108:
           return jjMoveStringLiteralDfa1_0(17454747090944L, 0L, 0L);
        case 109:
           return jjMoveStringLiteralDfa1_0(52776558133248L, 0L, 0L);
        case 110:
           return jjMoveStringLiteralDfa1_0(70368744177664L, 0L, 0L);
        case 111:
           return jjMoveStringLiteralDfa1_0(140737488355328L, 0L, 0L);
        case 112:
           return jjMoveStringLiteralDfa1_0(1970324836974592L, 0L, 0L);
        case 114:
           return jjMoveStringLiteralDfa1_0(574208952489738240L, 0L, 0L);
        case 115:
           // The negative literal is a mask with bits 59 to 63 set (kinds 59 to 63, the "set_"
           // entries); active1 bits 0 to 3 add kinds 64 to 67.
           return jjMoveStringLiteralDfa1_0(-576460752303423488L, 15L, 0L);
        case 117:
           return jjMoveStringLiteralDfa1_0(0L, 48L, 0L);
        case 118:
           return jjMoveStringLiteralDfa1_0(0L, 128L, 0L);
        case 119:
           return jjMoveStringLiteralDfa1_0(0L, 320L, 0L);
        case 123:
           return jjStopAtPos(0, 125);
        case 124:
           return jjMoveStringLiteralDfa1_0(0L, 0L, 4L);
        case 125:
           return jjStopAtPos(0, 126);
        default :
           // Characters that begin no literal go straight to the state machine in state 4 at index
           // 0.
           return jjMoveNfa_0(4, 0);
     }
  }
  /**
   * Second literal step. Each case either completes a two-character literal, or records one and
   * keeps going, or narrows the candidates by passing a new mask for the next step to AND with the
   * current one. Cases that match nothing fall through to jjStartNfa_0 at position 0.
   */
  private static final int jjMoveStringLiteralDfa1_0(long active0, long active1, long active2)
  {
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        // At end of input, only the kind 115 record is wanted from this call; its return value is
        // ignored. For example, input "c" alone records kind 115 at index 0, and getNextToken then
        // returns it with the stream text as image.
        jjStopStringLiteralDfa_0(0, active0, active1, active2);
        return 1;
     }
     switch(curChar)
     {
        case 35:
           // Bit 56 of active1 is kind 120, so only a first code 36 reaches this literal.
           if ((active1 & 0x100000000000000L) != 0L)
              return jjStopAtPos(1, 120);
           break;
        case 38:
           if ((active2 & 0x8L) != 0L)
              return jjStopAtPos(1, 131);
           break;
        case 46:
           if ((active1 & 0x4000000000000L) != 0L)
              return jjStopAtPos(1, 114);
           break;
        case 61:
           // Which bit is set depends on the first character. jjMoveStringLiteralDfa0_0 passed bit
           // 12 for code 62, 13 for 60, 14 for 61 and 15 for 33, so each yields its own kind from
           // 76 to 79.
           if ((active1 & 0x1000L) != 0L)
              return jjStopAtPos(1, 76);
           else if ((active1 & 0x2000L) != 0L)
              return jjStopAtPos(1, 77);
           else if ((active1 & 0x4000L) != 0L)
              return jjStopAtPos(1, 78);
           else if ((active1 & 0x8000L) != 0L)
              return jjStopAtPos(1, 79);
           break;
        case 68:
           // Bit 57 of active1 is kind 121 ("$DATE"); the code 80 case passes bit 58, kind 122
           // ("$PWD").
           return jjMoveStringLiteralDfa2_0(active0, 0L, active1, 144115188075855872L, active2, 0L);
        case 70:
           if ((active0 & 0x200000000L) != 0L)
              return jjStartNfaWithStates_0(1, 33, 10);
           break;
        case 80:
           return jjMoveStringLiteralDfa2_0(active0, 0L, active1, 288230376151711744L, active2, 0L);
        case 97:
           if ((active1 & 0x800000L) != 0L)
              return jjStopAtPos(1, 87);
           break;
        case 98:
           return jjMoveStringLiteralDfa2_0(active0, 0L, active1, 268435456L, active2, 0L);
        case 99:
           // Kind 80 ("-c") is recorded as a fallback, but scanning continues because longer
           // candidates share this second character. If a later step fails, this record stands and
           // getNextToken backs up to it.
           if ((active1 & 0x10000L) != 0L)
            { jjmatchedKind = 80;
              jjmatchedPos = 1; }
           return jjMoveStringLiteralDfa2_0(active0, 16777216L, active1, 4294967296L, active2, 0L);
        case 100:
           if ((active0 & 0x100L) != 0L)
              return jjStartNfaWithStates_0(1, 8, 10);
           if ((active1 & 0x200000L) != 0L)
            { jjmatchedKind = 85;
              jjmatchedPos = 1; }
           return jjMoveStringLiteralDfa2_0(active0, 0L, active1, 35186519572480L, active2, 0L);
        case 101:
           return jjMoveStringLiteralDfa2_0(active0, -569705212189605888L, active1, 79302276153472L, active2, 0L);
        case 102:
           if ((active0 & 0x100000000L) != 0L)
              return jjStartNfaWithStates_0(1, 32, 10);
           if ((active1 & 0x100000L) != 0L)
              return jjStopAtPos(1, 84);
           break;
        case 103:
           return jjMoveStringLiteralDfa2_0(active0, 0L, active1, 1099511627776L, active2, 0L);
        case 104:
           return jjMoveStringLiteralDfa2_0(active0, 1536L, active1, 292057776193L, active2, 0L);
        case 105:
           if ((active1 & 0x40000L) != 0L)
            { jjmatchedKind = 82;
              jjmatchedPos = 1; }
           return jjMoveStringLiteralDfa2_0(active0, 8521215115264L, active1, 134217728L, active2, 0L);
        case 107:
           return jjMoveStringLiteralDfa2_0(active0, 17592186044416L, active1, 0L, active2, 0L);
        case 108:
           return jjMoveStringLiteralDfa2_0(active0, 33556480L, active1, 34359738370L, active2, 0L);
        case 109:
           if ((active0 & 0x20000000000000L) != 0L)
            { jjmatchedKind = 53;
              jjmatchedPos = 1; }
           return jjMoveStringLiteralDfa2_0(active0, 558446370973810688L, active1, 17592186044432L, active2, 0L);
        case 110:
           if ((active1 & 0x20000L) != 0L)
            { jjmatchedKind = 81;
              jjmatchedPos = 1; }
           return jjMoveStringLiteralDfa2_0(active0, 34359738368L, active1, 8589934624L, active2, 0L);
        case 111:
           return jjMoveStringLiteralDfa2_0(active0, 44049184587776L, active1, 0L, active2, 0L);
        case 112:
           if ((active1 & 0x400000L) != 0L)
            { jjmatchedKind = 86;
              jjmatchedPos = 1; }
           return jjMoveStringLiteralDfa2_0(active0, 140737488355328L, active1, 618475290624L, active2, 0L);
        case 114:
           if ((active1 & 0x1000000000000L) != 0L)
              return jjStopAtPos(1, 112);
           return jjMoveStringLiteralDfa2_0(active0, 281474980900864L, active1, 256L, active2, 0L);
        case 116:
           if ((active1 & 0x20000000L) != 0L)
              return jjStopAtPos(1, 93);
           break;
        case 117:
           if ((active1 & 0x80000L) != 0L)
            { jjmatchedKind = 83;
              jjmatchedPos = 1; }
           return jjMoveStringLiteralDfa2_0(active0, 1759218604441600L, active1, 6597069766664L, active2, 0L);
        case 118:
           if ((active1 & 0x4000000L) != 0L)
              return jjStopAtPos(1, 90);
           break;
        case 119:
           if ((active1 & 0x1000000L) != 0L)
            { jjmatchedKind = 88;
              jjmatchedPos = 1; }
           return jjMoveStringLiteralDfa2_0(active0, 0L, active1, 1107296256L, active2, 0L);
        case 120:
           return jjMoveStringLiteralDfa2_0(active0, 1006632960L, active1, 0L, active2, 0L);
        case 121:
           return jjMoveStringLiteralDfa2_0(active0, 0L, active1, 4L, active2, 0L);
        case 124:
           if ((active2 & 0x4L) != 0L)
              return jjStopAtPos(1, 130);
           break;
        default :
           break;
     }
     // Reached by break when the character ends no literal. The state machine then resumes from
     // the one-character prefix, with the current character as index 1.
     return jjStartNfa_0(0, active0, active1, active2);
  }
  /**
   * Pattern shared by steps 2 to 20. Each step receives the previous candidate masks (old) and the
   * masks of literals that continue with the character read by the previous step (active). If
   * their AND is empty, the old candidates go to jjStartNfa_0 one position back, so the state
   * machine examines the character no literal accepted.
   */
  private static final int jjMoveStringLiteralDfa2_0(long old0, long active0, long old1, long active1, long old2, long active2)
  {
     // The compound assignments narrow active0..active2 in place, so both the end-of-input path
     // and the later cases see only the surviving candidates.
     if (((active0 &= old0) | (active1 &= old1) | (active2 &= old2)) == 0L)
        return jjStartNfa_0(0, old0, old1, old2);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        // active2 is dropped from here on, because its kinds 128 to 133 are at most two characters
        // long and none survives past step 1.
        jjStopStringLiteralDfa_0(1, active0, active1, 0L);
        return 2;
     }
     switch(curChar)
     {
        case 65:
           return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 144115188075855872L);
        case 87:
           return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 288230376151711744L);
        case 95:
           return jjMoveStringLiteralDfa3_0(active0, 486388759756013568L, active1, 0L);
        case 97:
           if ((active1 & 0x2000000L) != 0L)
              return jjStopAtPos(2, 89);
           return jjMoveStringLiteralDfa3_0(active0, 2251799813685248L, active1, 4294967312L);
        case 98:
           return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 8L);
        case 99:
           return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 134217728L);
        case 100:
           return jjMoveStringLiteralDfa3_0(active0, 72075220583710720L, active1, 0L);
        case 101:
           return jjMoveStringLiteralDfa3_0(active0, 140737559654400L, active1, 35184372088834L);
        case 103:
           return jjMoveStringLiteralDfa3_0(active0, 8796093022208L, active1, 0L);
        case 104:
           return jjMoveStringLiteralDfa3_0(active0, 16777216L, active1, 0L);
        case 105:
           return jjMoveStringLiteralDfa3_0(active0, 69122129920L, active1, 17609365913921L);
        case 108:
           return jjMoveStringLiteralDfa3_0(active0, 70370904244224L, active1, 0L);
        case 109:
           return jjMoveStringLiteralDfa3_0(active0, 512L, active1, 2199023255552L);
        case 110:
           return jjMoveStringLiteralDfa3_0(active0, 137438953472L, active1, 4398046511104L);
        case 111:
           return jjMoveStringLiteralDfa3_0(active0, 281474976713728L, active1, 868657135616L);
        case 112:
           return jjMoveStringLiteralDfa3_0(active0, 17716740096L, active1, 0L);
        case 114:
           return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 1305670058112L);
        case 115:
           return jjMoveStringLiteralDfa3_0(active0, 8521248669696L, active1, 70368744177700L);
        case 116:
           // Kind 30 ("get") has no longer literal with this prefix and hands off to state 10.
           // Kind 49 ("put") is recorded but scanning continues, because kind 50 ("put_spf") is
           // still in the mask passed below.
           if ((active0 & 0x40000000L) != 0L)
              return jjStartNfaWithStates_0(2, 30, 10);
           else if ((active0 & 0x2000000000000L) != 0L)
            { jjmatchedKind = 49;
              jjmatchedPos = 2; }
           return jjMoveStringLiteralDfa3_0(active0, -570831252769210368L, active1, 2147483648L);
        case 117:
           return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 268435456L);
        case 118:
           return jjMoveStringLiteralDfa3_0(active0, 35184372088832L, active1, 0L);
        case 120:
           return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 8796093022208L);
        default :
           break;
     }
     return jjStartNfa_0(1, active0, active1, 0L);
  }
  /**
   * From this step on only two masks are carried, since no kind of active2 can still be a
   * candidate.
   */
  private static final int jjMoveStringLiteralDfa3_0(long old0, long active0, long old1, long active1)
  {
     if (((active0 &= old0) | (active1 &= old1)) == 0L)
        return jjStartNfa_0(1, old0, old1, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(2, active0, active1, 0L);
        return 3;
     }
     switch(curChar)
     {
        case 68:
           if ((active1 & 0x400000000000000L) != 0L)
              return jjStopAtPos(3, 122);
           break;
        case 84:
           return jjMoveStringLiteralDfa4_0(active0, 0L, active1, 144115188075855872L);
        case 95:
           return jjMoveStringLiteralDfa4_0(active0, -575334852396580864L, active1, 8589934592L);
        case 97:
           return jjMoveStringLiteralDfa4_0(active0, 4190208L, active1, 2199023255552L);
        case 99:
           if ((active0 & 0x1000000000000L) != 0L)
              return jjStartNfaWithStates_0(3, 48, 10);
           return jjMoveStringLiteralDfa4_0(active0, 67108864L, active1, 70403103916032L);
        case 100:
           if ((active0 & 0x8000000000000L) != 0L)
              return jjStartNfaWithStates_0(3, 51, 10);
           else if ((active1 & 0x80000000L) != 0L)
              return jjStopAtPos(3, 95);
           return jjMoveStringLiteralDfa4_0(active0, 54043195528445952L, active1, 17179869184L);
        case 101:
           if ((active0 & 0x2000000L) != 0L)
              return jjStartNfaWithStates_0(3, 25, 10);
           else if ((active0 & 0x200000000000L) != 0L)
              return jjStartNfaWithStates_0(3, 45, 10);
           return jjMoveStringLiteralDfa4_0(active0, 34372321280L, active1, 34L);
        case 102:
           return jjMoveStringLiteralDfa4_0(active0, 0L, active1, 1L);
        case 103:
           return jjMoveStringLiteralDfa4_0(active0, 137438953472L, active1, 0L);
        case 104:
           return jjMoveStringLiteralDfa4_0(active0, 144115188075855872L, active1, 0L);
        case 105:
           return jjMoveStringLiteralDfa4_0(active0, 72083982316994560L, active1, 4466765987840L);
        case 108:
           if ((active0 & 0x400000000000L) != 0L)
              return jjStartNfaWithStates_0(3, 46, 10);
           return jjMoveStringLiteralDfa4_0(active0, 0L, active1, 35184372088896L);
        case 109:
           return jjMoveStringLiteralDfa4_0(active0, 0L, active1, 17592186044416L);
        case 110:
           if ((active0 & 0x800000000000L) != 0L)
              return jjStartNfaWithStates_0(3, 47, 10);
           return jjMoveStringLiteralDfa4_0(active0, 68719476736L, active1, 0L);
        case 111:
           if ((active0 & 0x1000000L) != 0L)
              return jjStartNfaWithStates_0(3, 24, 10);
           return jjMoveStringLiteralDfa4_0(active0, 17716740608L, active1, 1099645845504L);
        case 112:
           if ((active0 & 0x80000000L) != 0L)
              return jjStartNfaWithStates_0(3, 31, 10);
           return jjMoveStringLiteralDfa4_0(active0, 288230376151711744L, active1, 8796093022208L);
        case 114:
           return jjMoveStringLiteralDfa4_0(active0, 0L, active1, 688536944640L);
        case 115:
           return jjMoveStringLiteralDfa4_0(active0, 134219776L, active1, 274877907096L);
        case 116:
           if ((active0 & 0x10000000L) != 0L)
              return jjStartNfaWithStates_0(3, 28, 10);
           else if ((active0 & 0x4000000000L) != 0L)
            { jjmatchedKind = 38;
              jjmatchedPos = 3; }
           return jjMoveStringLiteralDfa4_0(active0, 8246337208320L, active1, 4294967556L);
        case 117:
           return jjMoveStringLiteralDfa4_0(active0, 4503599627370496L, active1, 0L);
        case 119:
           return jjMoveStringLiteralDfa4_0(active0, 1024L, active1, 0L);
        default :
           break;
     }
     return jjStartNfa_0(2, active0, active1, 0L);
  }
  private static final int jjMoveStringLiteralDfa4_0(long old0, long active0, long old1, long active1)
  {
     if (((active0 &= old0) | (active1 &= old1)) == 0L)
        return jjStartNfa_0(2, old0, old1, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(3, active0, active1, 0L);
        return 4;
     }
     switch(curChar)
     {
        case 69:
           if ((active1 & 0x200000000000000L) != 0L)
              return jjStopAtPos(4, 121);
           break;
        case 95:
           return jjMoveStringLiteralDfa5_0(active0, 8315056685056L, active1, 0L);
        case 97:
           return jjMoveStringLiteralDfa5_0(active0, 54043195528445952L, active1, 34359738368L);
        case 100:
           if ((active0 & 0x200L) != 0L)
              return jjStartNfaWithStates_0(4, 9, 10);
           break;
        case 101:
           if ((active0 & 0x800L) != 0L)
              return jjStartNfaWithStates_0(4, 11, 10);
           else if ((active1 & 0x40L) != 0L)
              return jjStartNfaWithStates_0(4, 70, 10);
           else if ((active1 & 0x100L) != 0L)
              return jjStartNfaWithStates_0(4, 72, 10);
           else if ((active1 & 0x400000000L) != 0L)
              return jjStopAtPos(4, 98);
           return jjMoveStringLiteralDfa5_0(active0, 576460752303423488L, active1, 52789443035140L);
        case 103:
           return jjMoveStringLiteralDfa5_0(active0, 1152921504606846976L, active1, 0L);
        case 105:
           return jjMoveStringLiteralDfa5_0(active0, 0L, active1, 8796093022336L);
        case 107:
           if ((active1 & 0x10L) != 0L)
              return jjStartNfaWithStates_0(4, 68, 10);
           else if ((active1 & 0x40000000L) != 0L)
              return jjStopAtPos(4, 94);
           return jjMoveStringLiteralDfa5_0(active0, 2305843009213693952L, active1, 0L);
        case 108:
           return jjMoveStringLiteralDfa5_0(active0, 4611686018427387904L, active1, 0L);
        case 110:
           if ((active0 & 0x400L) != 0L)
              return jjStartNfaWithStates_0(4, 10, 10);
           else if ((active0 & 0x80000000000L) != 0L)
              return jjStartNfaWithStates_0(4, 43, 10);
           else if ((active1 & 0x8000000L) != 0L)
              return jjStopAtPos(4, 91);
           break;
        case 111:
           return jjMoveStringLiteralDfa5_0(active0, 144115188075855872L, active1, 137438953472L);
        case 112:
           if ((active1 & 0x2L) != 0L)
              return jjStartNfaWithStates_0(4, 65, 10);
           break;
        case 113:
           return jjMoveStringLiteralDfa5_0(active0, 0L, active1, 4398046511104L);
        case 114:
           if ((active0 & 0x100000000000L) != 0L)
              return jjStartNfaWithStates_0(4, 44, 10);
           else if ((active0 & 0x100000000000000L) != 0L)
              return jjStartNfaWithStates_0(4, 56, 10);
           return jjMoveStringLiteralDfa5_0(active0, 292733993495822336L, active1, 70368744177664L);
        case 115:
           return jjMoveStringLiteralDfa5_0(active0, -9222246136947933184L, active1, 2199291691008L);
        case 116:
           if ((active1 & 0x1L) != 0L)
              return jjStartNfaWithStates_0(4, 64, 10);
           else if ((active1 & 0x4000000000L) != 0L)
              return jjStopAtPos(4, 102);
           else if ((active1 & 0x8000000000L) != 0L)
              return jjStopAtPos(4, 103);
           return jjMoveStringLiteralDfa5_0(active0, 137589944320L, active1, 40L);
        case 117:
           return jjMoveStringLiteralDfa5_0(active0, 67108864L, active1, 1099511627776L);
        case 118:
           if ((active1 & 0x1000000000L) != 0L)
              return jjStopAtPos(4, 100);
           break;
        case 120:
           return jjMoveStringLiteralDfa5_0(active0, 34359738368L, active1, 0L);
        default :
           break;
     }
     return jjStartNfa_0(3, active0, active1, 0L);
  }
  private static final int jjMoveStringLiteralDfa5_0(long old0, long active0, long old1, long active1)
  {
     if (((active0 &= old0) | (active1 &= old1)) == 0L)
        return jjStartNfa_0(3, old0, old1, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(4, active0, active1, 0L);
        return 5;
     }
     switch(curChar)
     {
        case 95:
           return jjMoveStringLiteralDfa6_0(active0, 0L, active1, 32L);
        case 101:
           return jjMoveStringLiteralDfa6_0(active0, -6917528477868494848L, active1, 0L);
        case 103:
           return jjMoveStringLiteralDfa6_0(active0, 1168231104512L, active1, 4294967296L);
        case 104:
           if ((active0 & 0x2000000000L) != 0L)
              return jjStartNfaWithStates_0(5, 37, 10);
           break;
        case 105:
           return jjMoveStringLiteralDfa6_0(active0, 0L, active1, 70368744177664L);
        case 107:
           if ((active1 & 0x20000000000L) != 0L)
              return jjStopAtPos(5, 105);
           break;
        case 108:
           return jjMoveStringLiteralDfa6_0(active0, 0L, active1, 34359738368L);
        case 109:
           if ((active1 & 0x4L) != 0L)
              return jjStartNfaWithStates_0(5, 66, 10);
           return jjMoveStringLiteralDfa6_0(active0, 2199023255552L, active1, 0L);
        case 110:
           if ((active0 & 0x10000000000000L) != 0L)
              return jjStartNfaWithStates_0(5, 52, 10);
           return jjMoveStringLiteralDfa6_0(active0, 576460752303423488L, active1, 0L);
        case 111:
           return jjMoveStringLiteralDfa6_0(active0, 4899916428938838016L, active1, 128L);
        case 112:
           if ((active1 & 0x10000000000L) != 0L)
              return jjStopAtPos(5, 104);
           return jjMoveStringLiteralDfa6_0(active0, 1125899906842624L, active1, 0L);
        case 114:
           if ((active1 & 0x2000000000L) != 0L)
              return jjStopAtPos(5, 101);
           return jjMoveStringLiteralDfa6_0(active0, 1152921504606846976L, active1, 8796093022216L);
        case 115:
           if ((active0 & 0x8000000L) != 0L)
              return jjStartNfaWithStates_0(5, 27, 10);
           return jjMoveStringLiteralDfa6_0(active0, 144115188075855872L, active1, 0L);
        case 116:
           if ((active0 & 0x20000000L) != 0L)
              return jjStartNfaWithStates_0(5, 29, 10);
           else if ((active0 & 0x400000000L) != 0L)
              return jjStartNfaWithStates_0(5, 34, 10);
           else if ((active1 & 0x10000000L) != 0L)
              return jjStopAtPos(5, 92);
           return jjMoveStringLiteralDfa6_0(active0, 54043195595554816L, active1, 52776558133248L);
        case 117:
           return jjMoveStringLiteralDfa6_0(active0, 4398046511104L, active1, 4398046511104L);
        case 120:
           return jjMoveStringLiteralDfa6_0(active0, 0L, active1, 8589934592L);
        default :
           break;
     }
     return jjStartNfa_0(4, active0, active1, 0L);
  }
  private static final int jjMoveStringLiteralDfa6_0(long old0, long active0, long old1, long active1)
  {
     if (((active0 &= old0) | (active1 &= old1)) == 0L)
        return jjStartNfa_0(4, old0, old1, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(5, active0, active1, 0L);
        return 6;
     }
     switch(curChar)
     {
        case 95:
           return jjMoveStringLiteralDfa7_0(active0, 16773120L, active1, 0L);
        case 97:
           return jjMoveStringLiteralDfa7_0(active0, 54043195528445952L, active1, 0L);
        case 99:
           return jjMoveStringLiteralDfa7_0(active0, 5188146770730811392L, active1, 0L);
        case 100:
           return jjMoveStringLiteralDfa7_0(active0, 288230376151711744L, active1, 34359738368L);
        case 101:
           if ((active1 & 0x40000000000L) != 0L)
              return jjStopAtPos(6, 106);
           else if ((active1 & 0x80000000000L) != 0L)
              return jjStopAtPos(6, 107);
           else if ((active1 & 0x200000000000L) != 0L)
              return jjStopAtPos(6, 109);
           return jjMoveStringLiteralDfa7_0(active0, 67108864L, active1, 8589934592L);
        case 102:
           if ((active0 & 0x800000000L) != 0L)
              return jjStartNfaWithStates_0(6, 35, 10);
           else if ((active0 & 0x4000000000000L) != 0L)
              return jjStartNfaWithStates_0(6, 50, 10);
           break;
        case 105:
           return jjMoveStringLiteralDfa7_0(active0, 2199023255552L, active1, 8L);
        case 107:
           return jjMoveStringLiteralDfa7_0(active0, 0L, active1, 32L);
        case 110:
           return jjMoveStringLiteralDfa7_0(active0, 0L, active1, 128L);
        case 111:
           return jjMoveStringLiteralDfa7_0(active0, 1152921504606846976L, active1, 4294967296L);
        case 112:
           return jjMoveStringLiteralDfa7_0(active0, -9223372036854775808L, active1, 70368744177664L);
        case 114:
           return jjMoveStringLiteralDfa7_0(active0, 1168231104512L, active1, 0L);
        case 115:
           return jjMoveStringLiteralDfa7_0(active0, 4398046511104L, active1, 0L);
        case 116:
           if ((active0 & 0x200000000000000L) != 0L)
              return jjStartNfaWithStates_0(6, 57, 10);
           break;
        case 120:
           return jjMoveStringLiteralDfa7_0(active0, 549755813888L, active1, 0L);
        case 121:
           return jjMoveStringLiteralDfa7_0(active0, 2305843009213693952L, active1, 17592186044416L);
        default :
           break;
     }
     return jjStartNfa_0(5, active0, active1, 0L);
  }
  private static final int jjMoveStringLiteralDfa7_0(long old0, long active0, long old1, long active1)
  {
     if (((active0 &= old0) | (active1 &= old1)) == 0L)
        return jjStartNfa_0(5, old0, old1, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(6, active0, active1, 0L);
        return 7;
     }
     switch(curChar)
     {
        case 95:
           return jjMoveStringLiteralDfa8_0(active0, 67108864L, active1, 0L);
        case 97:
           return jjMoveStringLiteralDfa8_0(active0, -4611686018427387904L, active1, 0L);
        case 98:
           return jjMoveStringLiteralDfa8_0(active0, 36028797018963968L, active1, 0L);
        case 99:
           if ((active1 & 0x200000000L) != 0L)
              return jjStopAtPos(7, 97);
           return jjMoveStringLiteralDfa8_0(active0, 4096L, active1, 128L);
        case 100:
           return jjMoveStringLiteralDfa8_0(active0, 24576L, active1, 0L);
        case 101:
           return jjMoveStringLiteralDfa8_0(active0, 4398046511104L, active1, 32L);
        case 103:
           return jjMoveStringLiteralDfa8_0(active0, 4227072L, active1, 0L);
        case 104:
           return jjMoveStringLiteralDfa8_0(active0, 65536L, active1, 0L);
        case 105:
           return jjMoveStringLiteralDfa8_0(active0, 0L, active1, 34359738368L);
        case 108:
           return jjMoveStringLiteralDfa8_0(active0, 576460752303423488L, active1, 0L);
        case 109:
           return jjMoveStringLiteralDfa8_0(active0, 2199023386624L, active1, 0L);
        case 110:
           return jjMoveStringLiteralDfa8_0(active0, 0L, active1, 8L);
        case 111:
           return jjMoveStringLiteralDfa8_0(active0, 1168231104512L, active1, 0L);
        case 112:
           return jjMoveStringLiteralDfa8_0(active0, 786432L, active1, 17592186044416L);
        case 114:
           return jjMoveStringLiteralDfa8_0(active0, 0L, active1, 4294967296L);
        case 115:
           return jjMoveStringLiteralDfa8_0(active0, 18014398510530560L, active1, 0L);
        case 116:
           return jjMoveStringLiteralDfa8_0(active0, 549755813888L, active1, 70368744177664L);
        case 117:
           return jjMoveStringLiteralDfa8_0(active0, 1441151880769044480L, active1, 0L);
        case 119:
           return jjMoveStringLiteralDfa8_0(active0, 2305843009213693952L, active1, 0L);
        default :
           break;
     }
     return jjStartNfa_0(6, active0, active1, 0L);
  }
  private static final int jjMoveStringLiteralDfa8_0(long old0, long active0, long old1, long active1)
  {
     if (((active0 &= old0) | (active1 &= old1)) == 0L)
        return jjStartNfa_0(6, old0, old1, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(7, active0, active1, 0L);
        return 8;
     }
     switch(curChar)
     {
        case 97:
           return jjMoveStringLiteralDfa9_0(active0, 36028797018988544L, active1, 0L);
        case 99:
           return jjMoveStringLiteralDfa9_0(active0, 288230376151711744L, active1, 0L);
        case 101:
           if ((active1 & 0x100000000000L) != 0L)
              return jjStopAtPos(8, 108);
           return jjMoveStringLiteralDfa9_0(active0, 2748779069440L, active1, 0L);
        case 103:
           if ((active1 & 0x8L) != 0L)
              return jjStartNfaWithStates_0(8, 67, 10);
           break;
        case 105:
           return jjMoveStringLiteralDfa9_0(active0, 131072L, active1, 70368744177664L);
        case 106:
           return jjMoveStringLiteralDfa9_0(active0, 67108864L, active1, 0L);
        case 108:
           return jjMoveStringLiteralDfa9_0(active0, 4611686018427387904L, active1, 0L);
        case 111:
           return jjMoveStringLiteralDfa9_0(active0, 2900318160026669056L, active1, 128L);
        case 112:
           if ((active0 & 0x1000000000000000L) != 0L)
              return jjStartNfaWithStates_0(8, 60, 10);
           break;
        case 113:
           return jjMoveStringLiteralDfa9_0(active0, 1048576L, active1, 0L);
        case 114:
           if ((active1 & 0x800000000L) != 0L)
              return jjStopAtPos(8, 99);
           return jjMoveStringLiteralDfa9_0(active0, -9223367638803251200L, active1, 0L);
        case 115:
           return jjMoveStringLiteralDfa9_0(active0, 10485760L, active1, 0L);
        case 117:
           return jjMoveStringLiteralDfa9_0(active0, 1168231104512L, active1, 0L);
        case 121:
           if ((active1 & 0x100000000L) != 0L)
              return jjStopAtPos(8, 96);
           return jjMoveStringLiteralDfa9_0(active0, 0L, active1, 32L);
        default :
           break;
     }
     return jjStartNfa_0(7, active0, active1, 0L);
  }
  private static final int jjMoveStringLiteralDfa9_0(long old0, long active0, long old1, long active1)
  {
     if (((active0 &= old0) | (active1 &= old1)) == 0L)
        return jjStartNfa_0(7, old0, old1, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(8, active0, active1, 0L);
        return 9;
     }
     switch(curChar)
     {
        case 97:
           return jjMoveStringLiteralDfa10_0(active0, -9223372036854775808L, active1, 0L);
        case 101:
           if ((active0 & 0x4000000000000000L) != 0L)
              return jjStartNfaWithStates_0(9, 62, 10);
           return jjMoveStringLiteralDfa10_0(active0, 10485760L, active1, 0L);
        case 108:
           return jjMoveStringLiteralDfa10_0(active0, 4096L, active1, 0L);
        case 109:
           return jjMoveStringLiteralDfa10_0(active0, 131072L, active1, 0L);
        case 110:
           return jjMoveStringLiteralDfa10_0(active0, 549755813888L, active1, 0L);
        case 111:
           return jjMoveStringLiteralDfa10_0(active0, 72122368L, active1, 70368744177664L);
        case 112:
           if ((active0 & 0x1000000000L) != 0L)
              return jjStartNfaWithStates_0(9, 36, 10);
           return jjMoveStringLiteralDfa10_0(active0, 1099511627776L, active1, 0L);
        case 114:
           return jjMoveStringLiteralDfa10_0(active0, 2305843009214742528L, active1, 0L);
        case 115:
           if ((active0 & 0x40000000000L) != 0L)
              return jjStartNfaWithStates_0(9, 42, 10);
           return jjMoveStringLiteralDfa10_0(active0, 612489549322452992L, active1, 0L);
        case 116:
           if ((active0 & 0x400000000000000L) != 0L)
              return jjStartNfaWithStates_0(9, 58, 10);
           return jjMoveStringLiteralDfa10_0(active0, 2199023280128L, active1, 0L);
        case 117:
           return jjMoveStringLiteralDfa10_0(active0, 18014398509481984L, active1, 128L);
        case 119:
           return jjMoveStringLiteralDfa10_0(active0, 0L, active1, 32L);
        default :
           break;
     }
     return jjStartNfa_0(8, active0, active1, 0L);
  }
  private static final int jjMoveStringLiteralDfa10_0(long old0, long active0, long old1, long active1)
  {
     if (((active0 &= old0) | (active1 &= old1)) == 0L)
        return jjStartNfa_0(8, old0, old1, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(9, active0, active1, 0L);
        return 10;
     }
     switch(curChar)
     {
        case 97:
           return jjMoveStringLiteralDfa11_0(active0, 24576L, active1, 0L);
        case 98:
           if ((active0 & 0x4000000L) != 0L)
              return jjStartNfaWithStates_0(10, 26, 10);
           break;
        case 100:
           return jjMoveStringLiteralDfa11_0(active0, 2305843009213956096L, active1, 0L);
        case 101:
           return jjMoveStringLiteralDfa11_0(active0, 36028797019095040L, active1, 0L);
        case 103:
           return jjMoveStringLiteralDfa11_0(active0, 524288L, active1, 0L);
        case 108:
           return jjMoveStringLiteralDfa11_0(active0, 4096L, active1, 0L);
        case 110:
           if ((active1 & 0x400000000000L) != 0L)
              return jjStartNfaWithStates_0(10, 110, 10);
           return jjMoveStringLiteralDfa11_0(active0, 0L, active1, 128L);
        case 111:
           return jjMoveStringLiteralDfa11_0(active0, 0L, active1, 32L);
        case 112:
           return jjMoveStringLiteralDfa11_0(active0, 1048576L, active1, 0L);
        case 114:
           if ((active0 & 0x200000L) != 0L)
              return jjStartNfaWithStates_0(10, 21, 10);
           else if ((active0 & 0x800000L) != 0L)
              return jjStartNfaWithStates_0(10, 23, 10);
           return jjMoveStringLiteralDfa11_0(active0, 18014398509481984L, active1, 0L);
        case 115:
           if ((active0 & 0x10000000000L) != 0L)
              return jjStartNfaWithStates_0(10, 40, 10);
           return jjMoveStringLiteralDfa11_0(active0, 549755813888L, active1, 0L);
        case 116:
           if ((active0 & 0x10000L) != 0L)
              return jjStartNfaWithStates_0(10, 16, 10);
           return jjMoveStringLiteralDfa11_0(active0, -9223372036854775808L, active1, 0L);
        case 117:
           return jjMoveStringLiteralDfa11_0(active0, 576460752307650560L, active1, 0L);
        case 121:
           return jjMoveStringLiteralDfa11_0(active0, 2199023255552L, active1, 0L);
        default :
           break;
     }
     return jjStartNfa_0(9, active0, active1, 0L);
  }
  private static final int jjMoveStringLiteralDfa11_0(long old0, long active0, long old1, long active1)
  {
     if (((active0 &= old0) | (active1 &= old1)) == 0L)
        return jjStartNfa_0(9, old0, old1, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(10, active0, active1, 0L);
        return 11;
     }
     switch(curChar)
     {
        case 98:
           return jjMoveStringLiteralDfa12_0(active0, 8192L, active1, 0L);
        case 99:
           return jjMoveStringLiteralDfa12_0(active0, 18014398509481984L, active1, 0L);
        case 101:
           return jjMoveStringLiteralDfa12_0(active0, 4096L, active1, 0L);
        case 105:
           return jjMoveStringLiteralDfa12_0(active0, 549755813888L, active1, 0L);
        case 111:
           return jjMoveStringLiteralDfa12_0(active0, -9223372036854775808L, active1, 0L);
        case 112:
           if ((active0 & 0x8000L) != 0L)
              return jjStartNfaWithStates_0(11, 15, 10);
           else if ((active0 & 0x400000L) != 0L)
              return jjStartNfaWithStates_0(11, 22, 10);
           return jjMoveStringLiteralDfa12_0(active0, 2199023255552L, active1, 0L);
        case 114:
           return jjMoveStringLiteralDfa12_0(active0, 576460752304996352L, active1, 32L);
        case 115:
           if ((active0 & 0x2000000000000000L) != 0L)
              return jjStartNfaWithStates_0(11, 61, 10);
           return jjMoveStringLiteralDfa12_0(active0, 36028797018980352L, active1, 0L);
        case 116:
           if ((active1 & 0x80L) != 0L)
              return jjStartNfaWithStates_0(11, 71, 10);
           return jjMoveStringLiteralDfa12_0(active0, 131072L, active1, 0L);
        case 117:
           return jjMoveStringLiteralDfa12_0(active0, 262144L, active1, 0L);
        default :
           break;
     }
     return jjStartNfa_0(10, active0, active1, 0L);
  }
  private static final int jjMoveStringLiteralDfa12_0(long old0, long active0, long old1, long active1)
  {
     if (((active0 &= old0) | (active1 &= old1)) == 0L)
        return jjStartNfa_0(10, old0, old1, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(11, active0, active1, 0L);
        return 12;
     }
     switch(curChar)
     {
        case 97:
           return jjMoveStringLiteralDfa13_0(active0, 532480L, active1, 0L);
        case 99:
           return jjMoveStringLiteralDfa13_0(active0, 266240L, active1, 0L);
        case 100:
           return jjMoveStringLiteralDfa13_0(active0, 0L, active1, 32L);
        case 101:
           if ((active0 & 0x40000000000000L) != 0L)
              return jjStartNfaWithStates_0(12, 54, 10);
           else if ((active0 & 0x800000000000000L) != 0L)
              return jjStartNfaWithStates_0(12, 59, 10);
           return jjMoveStringLiteralDfa13_0(active0, 36030996042219520L, active1, 0L);
        case 111:
           return jjMoveStringLiteralDfa13_0(active0, 549756878848L, active1, 0L);
        case 114:
           if ((active0 & 0x8000000000000000L) != 0L)
              return jjStartNfaWithStates_0(12, 63, 10);
           break;
        case 121:
           return jjMoveStringLiteralDfa13_0(active0, 131072L, active1, 0L);
        default :
           break;
     }
     return jjStartNfa_0(11, active0, active1, 0L);
  }
  private static final int jjMoveStringLiteralDfa13_0(long old0, long active0, long old1, long active1)
  {
     if (((active0 &= old0) | (active1 &= old1)) == 0L)
        return jjStartNfa_0(11, old0, old1, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(12, active0, active1, 0L);
        return 13;
     }
     switch(curChar)
     {
        case 103:
           return jjMoveStringLiteralDfa14_0(active0, 1048576L, active1, 0L);
        case 109:
           if ((active0 & 0x80000L) != 0L)
              return jjStartNfaWithStates_0(13, 19, 10);
           break;
        case 110:
           return jjMoveStringLiteralDfa14_0(active0, 549755813888L, active1, 0L);
        case 112:
           return jjMoveStringLiteralDfa14_0(active0, 131072L, active1, 0L);
        case 114:
           return jjMoveStringLiteralDfa14_0(active0, 36028797018963968L, active1, 0L);
        case 115:
           if ((active0 & 0x20000000000L) != 0L)
              return jjStartNfaWithStates_0(13, 41, 10);
           else if ((active1 & 0x20L) != 0L)
              return jjStartNfaWithStates_0(13, 69, 10);
           return jjMoveStringLiteralDfa14_0(active0, 8192L, active1, 0L);
        case 116:
           if ((active0 & 0x40000L) != 0L)
              return jjStartNfaWithStates_0(13, 18, 10);
           return jjMoveStringLiteralDfa14_0(active0, 4096L, active1, 0L);
        case 117:
           return jjMoveStringLiteralDfa14_0(active0, 16384L, active1, 0L);
        default :
           break;
     }
     return jjStartNfa_0(12, active0, active1, 0L);
  }
  /**
   * active1 is still narrowed here, but no case passes it on and the end-of-input check ignores
   * it. The longest kind of active1, 69 ("unset_keywords"), ended at index 13.
   */
  private static final int jjMoveStringLiteralDfa14_0(long old0, long active0, long old1, long active1)
  {
     if (((active0 &= old0) | (active1 &= old1)) == 0L)
        return jjStartNfa_0(12, old0, old1, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(13, active0, 0L, 0L);
        return 14;
     }
     switch(curChar)
     {
        case 101:
           if ((active0 & 0x20000L) != 0L)
              return jjStartNfaWithStates_0(14, 17, 10);
           return jjMoveStringLiteralDfa15_0(active0, 8192L);
        case 105:
           return jjMoveStringLiteralDfa15_0(active0, 4096L);
        case 114:
           return jjMoveStringLiteralDfa15_0(active0, 1064960L);
        case 115:
           if ((active0 & 0x8000000000L) != 0L)
              return jjStartNfaWithStates_0(14, 39, 10);
           break;
        case 118:
           return jjMoveStringLiteralDfa15_0(active0, 36028797018963968L);
        default :
           break;
     }
     return jjStartNfa_0(13, active0, 0L, 0L);
  }
  /**
   * Only active0 remains from this step on, because every literal longer than 14 characters is a
   * kind below 64.
   */
  private static final int jjMoveStringLiteralDfa15_0(long old0, long active0)
  {
     if (((active0 &= old0)) == 0L)
        return jjStartNfa_0(13, old0, 0L, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(14, active0, 0L, 0L);
        return 15;
     }
     switch(curChar)
     {
        case 97:
           return jjMoveStringLiteralDfa16_0(active0, 1048576L);
        case 99:
           return jjMoveStringLiteralDfa16_0(active0, 16384L);
        case 101:
           return jjMoveStringLiteralDfa16_0(active0, 36028797018963968L);
        case 111:
           return jjMoveStringLiteralDfa16_0(active0, 4096L);
        case 115:
           return jjMoveStringLiteralDfa16_0(active0, 8192L);
        default :
           break;
     }
     return jjStartNfa_0(14, active0, 0L, 0L);
  }
  private static final int jjMoveStringLiteralDfa16_0(long old0, long active0)
  {
     if (((active0 &= old0)) == 0L)
        return jjStartNfa_0(14, old0, 0L, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(15, active0, 0L, 0L);
        return 16;
     }
     switch(curChar)
     {
        case 101:
           // Index 16 completes the 17-character literals "create_datasource",
           // "create_sqrprogram", "create_collection" and "rm_databaseserver" (kinds 14, 20, 12
           // and 55).
           if ((active0 & 0x4000L) != 0L)
              return jjStartNfaWithStates_0(16, 14, 10);
           return jjMoveStringLiteralDfa17_0(active0, 8192L);
        case 109:
           if ((active0 & 0x100000L) != 0L)
              return jjStartNfaWithStates_0(16, 20, 10);
           break;
        case 110:
           if ((active0 & 0x1000L) != 0L)
              return jjStartNfaWithStates_0(16, 12, 10);
           break;
        case 114:
           if ((active0 & 0x80000000000000L) != 0L)
              return jjStartNfaWithStates_0(16, 55, 10);
           break;
        default :
           break;
     }
     return jjStartNfa_0(15, active0, 0L, 0L);
  }
  private static final int jjMoveStringLiteralDfa17_0(long old0, long active0)
  {
     if (((active0 &= old0)) == 0L)
        return jjStartNfa_0(15, old0, 0L, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(16, active0, 0L, 0L);
        return 17;
     }
     switch(curChar)
     {
        case 114:
           return jjMoveStringLiteralDfa18_0(active0, 8192L);
        default :
           break;
     }
     return jjStartNfa_0(16, active0, 0L, 0L);
  }
  private static final int jjMoveStringLiteralDfa18_0(long old0, long active0)
  {
     if (((active0 &= old0)) == 0L)
        return jjStartNfa_0(16, old0, 0L, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(17, active0, 0L, 0L);
        return 18;
     }
     switch(curChar)
     {
        case 118:
           return jjMoveStringLiteralDfa19_0(active0, 8192L);
        default :
           break;
     }
     return jjStartNfa_0(17, active0, 0L, 0L);
  }
  private static final int jjMoveStringLiteralDfa19_0(long old0, long active0)
  {
     if (((active0 &= old0)) == 0L)
        return jjStartNfa_0(17, old0, 0L, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(18, active0, 0L, 0L);
        return 19;
     }
     switch(curChar)
     {
        case 101:
           return jjMoveStringLiteralDfa20_0(active0, 8192L);
        default :
           break;
     }
     return jjStartNfa_0(18, active0, 0L, 0L);
  }
  /**
   * Last literal step: only kind 13 ("create_databaseserver", 21 characters) is this long, so
   * index 20 completes it.
   */
  private static final int jjMoveStringLiteralDfa20_0(long old0, long active0)
  {
     if (((active0 &= old0)) == 0L)
        return jjStartNfa_0(18, old0, 0L, 0L);
     try { curChar = input_stream.readChar(); }
     catch(java.io.IOException e) {
        jjStopStringLiteralDfa_0(19, active0, 0L, 0L);
        return 20;
     }
     switch(curChar)
     {
        case 114:
           if ((active0 & 0x2000L) != 0L)
              return jjStartNfaWithStates_0(20, 13, 10);
           break;
        default :
           break;
     }
     return jjStartNfa_0(19, active0, 0L, 0L);
  }
/**
 * Appends state to the next-position list at most once per round. jjrounds[state] remembers the
 * last round that added it, so a state reached along several paths is processed only once.
 */
private static final void jjCheckNAdd(int state)
{
   if (jjrounds[state] != jjround)
   {
      jjstateSet[jjnewStateCnt++] = state;
      jjrounds[state] = jjround;
   }
}
/**
 * Appends jjnextStates[start] through jjnextStates[end] inclusive, without the round check, so a
 * state may appear twice; the loop expects start ≤ end.
 */
private static final void jjAddStates(int start, int end)
{
   do {
      jjstateSet[jjnewStateCnt++] = jjnextStates[start];
   } while (start++ != end);
}
private static final void jjCheckNAddTwoStates(int state1, int state2)
{
   jjCheckNAdd(state1);
   jjCheckNAdd(state2);
}
/**
 * Same range as jjAddStates, but each entry goes through jjCheckNAdd's once-per-round test.
 */
private static final void jjCheckNAddStates(int start, int end)
{
   do {
      jjCheckNAdd(jjnextStates[start]);
   } while (start++ != end);
}
/**
 * Adds the pair jjnextStates[start] and jjnextStates[start + 1] with the round test.
 */
private static final void jjCheckNAddStates(int start)
{
   jjCheckNAdd(jjnextStates[start]);
   jjCheckNAdd(jjnextStates[start + 1]);
}
/**
 * Class table for characters of 128 and above. jjMoveNfa_0 picks the long by bits 6 and 7 of the
 * low byte, and the bit by the low six bits. The first two longs are empty, so a low byte under
 * 128 matches nothing here, while low bytes 128 to 255 all match.
 */
static final long[] jjbitVec0 = {
   0x0L, 0x0L, 0xffffffffffffffffL, 0xffffffffffffffffL
};
/**
 * Runs the state machine from startState, with curChar as the character at index curPos. It steps
 * one character per loop until no state is live or input ends, and returns the count of characters
 * read. At each position it keeps the smallest kind accepted and copies it into
 * jjmatchedKind/jjmatchedPos, so later positions overwrite earlier ones. jjstateSet holds two
 * halves of 38 slots, used alternately for the current and next lists.
 */
private static final int jjMoveNfa_0(int startState, int curPos)
{
   int startsAt = 0;
   // Next states go to the upper half first, because the start state sits alone at index 0.
   jjnewStateCnt = 38;
   // i marks the end of the current list; states are taken from i - 1 down to startsAt.
   int i = 1;
   jjstateSet[0] = startState;
   // 0x7fffffff means no kind accepted yet at this position. Each accepting state lowers kind only
   // when its own kind is smaller, so states ending at the same position are settled by the lowest
   // kind number.
   int kind = 0x7fffffff;
   for (;;)
   {
      // A new round per character lets jjCheckNAdd forget the previous round's additions. Before
      // the counter would reach its limit, ReInitRounds resets every stamp below any future round
      // value.
      if (++jjround == 0x7fffffff)
         ReInitRounds();
      // Characters fall into three ranges so each can be tested with one 64-bit mask: below 64 by
      // bit curChar, from 64 to 127 by bit curChar - 64, and above that through jjbitVec0.
      if (curChar < 64)
      {
         long l = 1L << curChar;
         do
         {
            switch(jjstateSet[--i])
            {
               // State 4 handles characters the literal steps did not claim. A character in the
               // mask gives kind 73 and continues in state 0. Codes 47, 36, 39 and 34 branch to
               // states 20/31/32, 18, 15 and 12.
               case 4:
                  if ((0x3ff000000000000L & l) != 0L)
                  {
                     if (kind > 73)
                        kind = 73;
                     { jjCheckNAdd(0); }
                  }
                  else if (curChar == 47)
                     { jjAddStates(0, 2); }
                  else if (curChar == 36)
                     { jjCheckNAdd(18); }
                  else if (curChar == 39)
                     { jjCheckNAdd(15); }
                  else if (curChar == 34)
                     { jjCheckNAdd(12); }
                  break;
               case 0:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 73)
                     kind = 73;
                  { jjCheckNAdd(0); }
                  break;
               // State 10 keeps itself live for every accepted character and reports kind 115. In
               // this range it appends itself directly instead of through jjCheckNAdd.
               case 10:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 115)
                     kind = 115;
                  jjstateSet[jjnewStateCnt++] = 10;
                  break;
               case 11:
                  if (curChar == 34)
                     { jjCheckNAdd(12); }
                  break;
               // States 12 and 13 match a quoted run: 12 consumes any character its mask allows
               // and keeps itself and 13 live, and 13 reports kind 116 when code 34 arrives.
               case 12:
                  if ((0xfffffffbffffffffL & l) != 0L)
                     { jjCheckNAddTwoStates(12, 13); }
                  break;
               case 13:
                  if (curChar == 34 && kind > 116)
                     kind = 116;
                  break;
               case 14:
                  if (curChar == 39)
                     { jjCheckNAdd(15); }
                  break;
               // Same pairing as 12 and 13 for the other quote: 15 consumes body characters and 16
               // reports kind 116 on code 39.
               case 15:
                  if ((0xffffff7fffffffffL & l) != 0L)
                     { jjCheckNAddTwoStates(15, 16); }
                  break;
               case 16:
                  if (curChar == 39 && kind > 116)
                     kind = 116;
                  break;
               case 17:
                  if (curChar == 36)
                     { jjCheckNAdd(18); }
                  break;
               case 18:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 119)
                     kind = 119;
                  { jjCheckNAdd(18); }
                  break;
               case 19:
                  if (curChar == 47)
                     { jjAddStates(0, 2); }
                  break;
               // State 20 follows a lone code 47. Code 42 opens two parallel paths: states 33/34
               // toward kind 7, and state 25 toward kind 6. A second code 47 instead enters states
               // 21, 22 and 24 toward kind 5.
               case 20:
                  if (curChar == 42)
                     { jjCheckNAddTwoStates(33, 34); }
                  else if (curChar == 47)
                     { jjCheckNAddStates(3, 5); }
                  // This test is separate so code 42 also feeds state 25, since the branch above
                  // already took its first arm.
                  if (curChar == 42)
                     jjstateSet[jjnewStateCnt++] = 25;
                  break;
               case 21:
                  // Body of the kind 5 form: 21 keeps itself, 22 and 24 live for every character
                  // its mask allows. 22 ends kind 5 on the codes in 0x2400, and 24 takes code 13
                  // followed by code 10 through state 23, so a two-character line end is included.
                  if ((0xffffffffffffdbffL & l) != 0L)
                     { jjCheckNAddStates(3, 5); }
                  break;
               case 22:
                  if ((0x2400L & l) != 0L && kind > 5)
                     kind = 5;
                  break;
               case 23:
                  if (curChar == 10 && kind > 5)
                     kind = 5;
                  break;
               case 24:
                  if (curChar == 13)
                     jjstateSet[jjnewStateCnt++] = 23;
                  break;
               // Kind 6 path after a second code 42. 26 consumes body characters and 27 waits for
               // code 42, after which 27, 28 and 30 are live. 30 closes on code 47, while 28 and
               // 29 return to the body, so several code 42s before the close are handled.
               case 25:
                  if (curChar == 42)
                     { jjCheckNAddTwoStates(26, 27); }
                  break;
               case 26:
                  if ((0xfffffbffffffffffL & l) != 0L)
                     { jjCheckNAddTwoStates(26, 27); }
                  break;
               case 27:
                  if (curChar == 42)
                     { jjCheckNAddStates(6, 8); }
                  break;
               case 28:
                  if ((0xffff7bffffffffffL & l) != 0L)
                     { jjCheckNAddTwoStates(29, 27); }
                  break;
               case 29:
                  if ((0xfffffbffffffffffL & l) != 0L)
                     { jjCheckNAddTwoStates(29, 27); }
                  break;
               case 30:
                  if (curChar == 47 && kind > 6)
                     kind = 6;
                  break;
               case 31:
                  if (curChar == 42)
                     jjstateSet[jjnewStateCnt++] = 25;
                  break;
               case 32:
                  if (curChar == 42)
                     { jjCheckNAddTwoStates(33, 34); }
                  break;
               // Kind 7 path with the same shape. 33 consumes the body, 34 waits for code 42, 35
               // and 36 go back to the body, and 37 closes on code 47. When this path and the kind
               // 6 path close at the same position, the test kind > 6 keeps 6.
               case 33:
                  if ((0xfffffbffffffffffL & l) != 0L)
                     { jjCheckNAddTwoStates(33, 34); }
                  break;
               case 34:
                  if (curChar == 42)
                     { jjCheckNAddStates(9, 11); }
                  break;
               case 35:
                  if ((0xffff7bffffffffffL & l) != 0L)
                     { jjCheckNAddTwoStates(36, 34); }
                  break;
               case 36:
                  if ((0xfffffbffffffffffL & l) != 0L)
                     { jjCheckNAddTwoStates(36, 34); }
                  break;
               case 37:
                  if (curChar == 47 && kind > 7)
                     kind = 7;
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      else if (curChar < 128)
      {
         long l = 1L << (curChar & 077);
         do
         {
            switch(jjstateSet[--i])
            {
               // States 3, 2, 1 and 7, 6, 5, 1 each spell a fixed word ending in state 1 with kind
               // 111. One is code 116 then 114, 117, 101; the other is code 102 then 97, 108, 115,
               // 101; both are entered from state 4. At equal length, 111 beats the 115 from state
               // 10, but a longer state 10 run still wins.
               case 1:
                  if (curChar == 101 && kind > 111)
                     kind = 111;
                  break;
               case 2:
                  if (curChar == 117)
                     { jjCheckNAdd(1); }
                  break;
               case 3:
                  if (curChar == 114)
                     jjstateSet[jjnewStateCnt++] = 2;
                  break;
               // A character in the mask starts kind 115 and continues in state 10. Codes 102 and
               // 116 also start the fixed-word paths, so both run side by side.
               case 4:
                  if ((0x7fffffe07fffffeL & l) != 0L)
                  {
                     if (kind > 115)
                        kind = 115;
                     { jjCheckNAdd(10); }
                  }
                  if (curChar == 102)
                     jjstateSet[jjnewStateCnt++] = 7;
                  else if (curChar == 116)
                     jjstateSet[jjnewStateCnt++] = 3;
                  break;
               case 5:
                  if (curChar == 115)
                     { jjCheckNAdd(1); }
                  break;
               case 6:
                  if (curChar == 108)
                     jjstateSet[jjnewStateCnt++] = 5;
                  break;
               case 7:
                  if (curChar == 97)
                     jjstateSet[jjnewStateCnt++] = 6;
                  break;
               case 8:
                  if (curChar == 102)
                     jjstateSet[jjnewStateCnt++] = 7;
                  break;
               case 9:
                  if ((0x7fffffe07fffffeL & l) == 0L)
                     break;
                  if (kind > 115)
                     kind = 115;
                  { jjCheckNAdd(10); }
                  break;
               case 10:
                  if ((0x7fffffe87fffffeL & l) == 0L)
                     break;
                  if (kind > 115)
                     kind = 115;
                  { jjCheckNAdd(10); }
                  break;
               // In the 64 to 127 range the body states accept every character, so their loops run
               // unconditionally.
               case 12:
                  { jjAddStates(12, 13); }
                  break;
               case 15:
                  { jjAddStates(14, 15); }
                  break;
               case 21:
                  { jjAddStates(3, 5); }
                  break;
               case 26:
                  { jjCheckNAddTwoStates(26, 27); }
                  break;
               case 28:
               case 29:
                  { jjCheckNAddTwoStates(29, 27); }
                  break;
               case 33:
                  { jjCheckNAddTwoStates(33, 34); }
                  break;
               case 35:
               case 36:
                  { jjCheckNAddTwoStates(36, 34); }
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      else
      {
         // Only the body states 12, 15, 21, 26/28/29 and 33/35/36 accept characters in this range,
         // each gated by jjbitVec0.
         int i2 = (curChar & 0xff) >> 6;
         long l2 = 1L << (curChar & 077);
         do
         {
            switch(jjstateSet[--i])
            {
               case 12:
                  if ((jjbitVec0[i2] & l2) != 0L)
                     { jjAddStates(12, 13); }
                  break;
               case 15:
                  if ((jjbitVec0[i2] & l2) != 0L)
                     { jjAddStates(14, 15); }
                  break;
               case 21:
                  if ((jjbitVec0[i2] & l2) != 0L)
                     { jjAddStates(3, 5); }
                  break;
               case 26:
                  if ((jjbitVec0[i2] & l2) != 0L)
                     { jjCheckNAddTwoStates(26, 27); }
                  break;
               case 28:
               case 29:
                  if ((jjbitVec0[i2] & l2) != 0L)
                     { jjCheckNAddTwoStates(29, 27); }
                  break;
               case 33:
                  if ((jjbitVec0[i2] & l2) != 0L)
                     { jjCheckNAddTwoStates(33, 34); }
                  break;
               case 35:
               case 36:
                  if ((jjbitVec0[i2] & l2) != 0L)
                     { jjCheckNAddTwoStates(36, 34); }
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      // Commits the best kind of this position. Because this runs at every position that accepted
      // something, the last write is the longest match.
      if (kind != 0x7fffffff)
      {
         jjmatchedKind = kind;
         jjmatchedPos = curPos;
         kind = 0x7fffffff;
      }
      ++curPos;
      // Swaps halves: the list just filled becomes current and jjnewStateCnt points at the other
      // half. If no state was added, i equals the new startsAt and matching ends with curPos
      // characters read.
      if ((i = jjnewStateCnt) == (startsAt = 38 - (jjnewStateCnt = startsAt)))
         return curPos;
      // End of input stops the scan; jjmatchedKind already holds the best match found.
      try { curChar = input_stream.readChar(); }
      catch(java.io.IOException e) { return curPos; }
   }
}
/**
 * Successor groups addressed by index ranges in jjAddStates and jjCheckNAddStates. Entries 0-2
 * follow the first code 47, 3-5 are the kind 5 states, 6-8 and 9-11 follow a code 42 inside the
 * kind 6 and kind 7 forms, and 12-13 and 14-15 are the two quoted loops.
 */
static final int[] jjnextStates = {
   20, 31, 32, 21, 22, 24, 27, 28, 30, 34, 35, 37, 12, 13, 15, 16, 
};
/**
 * Indexed by kind. A non-null entry is that kind's fixed text and becomes the token image
 * directly; null marks kinds whose text is taken from the stream. Entry 0 is the image of the
 * end-of-input token.
 */
public static final String[] jjstrLiteralImages = {
"", null, null, null, null, null, null, null, "cd", "chmod", "chown", "close", 
"create_collection", "create_databaseserver", "create_datasource", 
"create_group", "create_host", "create_mimetype", "create_product", 
"create_program", "create_sqrprogram", "create_user", "delete_group", 
"delete_user", "echo", "else", "execute_job", "exists", "exit", "export", 
"get", "help", "if", "IF", "import", "indexof", "join_group", "length", "list", 
"list_extensions", "list_groups", "list_mimetypes", "list_users", "login", 
"mkdir", "move", "null", "open", "proc", "put", "put_spf", "read", "return", 
"rm", "rm_datasource", "rm_databaseserver", "rmdir", "rm_host", "rm_product", 
"set_enclosure", "set_group", "set_keywords", "set_locale", "set_separator", 
"shift", "sleep", "system", "substring", "umask", "unset_keywords", "while", 
"versioncount", "write", null, ">", "<", ">=", "<=", "==", "!=", "-c", "-n", 
"-i", "-u", "-f", "-d", "-p", "-a", "-w", "-wa", "-v", "-icon", "-burst", "-t", 
"-work", "-dtd", "-category", "-no_exec", "-hide", "-localdir", "-priv", 
"-error", "-host", "-port", "-group", "-umask", "-unique", "-expire", 
"-mimetype", "-delete", "description", null, "-r", "/", "..", null, null, ";", 
"=", null, "$#", "$DATE", "$PWD", ",", "-", "{", "}", "*", "(", ")", "||", 
"&&", "!", "+", };
/**
 * A single lexical state exists, so SwitchTo accepts only 0.
 */
public static final String[] lexStateNames = {
   "DEFAULT", 
};
/**
 * Bit kind & 63 of long kind >> 6 is set for kinds returned as tokens: kind 0 and kinds 8 to 133,
 * leaving out 1 to 7.
 */
static final long[] jjtoToken = {
   0xffffffffffffff01L, 0xffffffffffffffffL, 0x3fL, 
};
/**
 * Marks kinds 1 to 7 as skipped; getNextToken itself tests only jjtoToken and jjtoSpecial.
 */
static final long[] jjtoSkip = {
   0xfeL, 0x0L, 0x0L, 
};
/**
 * Kinds 5, 6 and 7 are kept as special tokens and chained onto the next returned token; kinds 1 to
 * 4 leave no trace.
 */
static final long[] jjtoSpecial = {
   0xe0L, 0x0L, 0x0L, 
};
/**
 * Stream read by every static method; null until the first constructor runs.
 */
private static ASCII_CharStream input_stream;
/**
 * Round stamp per state for jjCheckNAdd; 38 is the number of states.
 */
private static final int[] jjrounds = new int[38];
/**
 * Two halves of 38 slots: one holds the current state list while the other collects the next.
 */
private static final int[] jjstateSet = new int[2 * 38];
/**
 * Character under examination, shared between getNextToken, the literal steps and jjMoveNfa_0;
 * each readChar replaces it.
 */
protected static char curChar;
// The lexer state is static, so only one instance may be constructed; later streams go through ReInit.
public RMScriptTokenManager(ASCII_CharStream stream){
   // A non-null stream means an earlier constructor or ReInit has installed one, so a second
   // construction raises TokenMgrError.
   if (input_stream != null)
      throw new TokenMgrError("ERROR: Second call to constructor of static lexer. You must use ReInit() to initialize the static variables.", TokenMgrError.STATIC_LEXER_ERROR);
   input_stream = stream;
}
public RMScriptTokenManager(ASCII_CharStream stream, int lexState){
   this(stream);
   SwitchTo(lexState);
}
/**
 * Installs a new stream and resets the match position, state count and round stamps, so nothing
 * from the previous stream affects jjCheckNAdd's duplicate test. input_stream is not checked, so
 * this also works as the first initialization.
 */
public static void ReInit(ASCII_CharStream stream)
{
   jjnewStateCnt = 0;
   jjmatchedPos = 0;
   curLexState = defaultLexState;
   input_stream = stream;
   ReInitRounds();
}
private static final void ReInitRounds()
{
   int i;
   // Stamps every state with 0x80000000 and starts rounds at 0x80000001, so the first ++jjround
   // produces a value no stamp holds.
   jjround = 0x80000001;
   for (i = 38; i-- > 0;)
      jjrounds[i] = 0x80000000;
}
public static void ReInit(ASCII_CharStream stream, int lexState)
{
   ReInit(stream);
   SwitchTo(lexState);
}
public static void SwitchTo(int lexState)
{
   // Any value other than 0 throws and leaves curLexState unchanged.
   if (lexState >= 1 || lexState < 0)
      throw new TokenMgrError("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.", TokenMgrError.INVALID_LEXICAL_STATE);
   else
      curLexState = lexState;
}

/**
 * Builds a token for jjmatchedKind after getNextToken has backed the stream up to the match end,
 * so GetImage and the position getters describe exactly the matched text.
 */
private static final Token jjFillToken()
{
   Token t = Token.newToken(jjmatchedKind);
   t.kind = jjmatchedKind;
   String im = jjstrLiteralImages[jjmatchedKind];
   t.image = (im == null) ? input_stream.GetImage() : im;
   t.beginLine = input_stream.getBeginLine();
   t.beginColumn = input_stream.getBeginColumn();
   t.endLine = input_stream.getEndLine();
   t.endColumn = input_stream.getEndColumn();
   return t;
}

/**
 * Shared matching state: jjmatchedKind and jjmatchedPos hold the best kind for the current token
 * and the index of its last character, written by all matching steps; jjround and jjnewStateCnt
 * serve jjMoveNfa_0.
 */
static int curLexState = 0;
static int defaultLexState = 0;
static int jjnewStateCnt;
static int jjround;
static int jjmatchedPos;
static int jjmatchedKind;

/**
 * Returns the next token, passing over leading characters and skipped or special kinds. Special
 * tokens met before it are reachable through its specialToken field. Throws TokenMgrError when no
 * kind matches at the current position.
 */
public static final Token getNextToken() 
{
  Token specialToken = null;
  Token matchedToken;
  int curPos = 0;

  // Each pass starts a fresh token. A pass repeats after a skipped or special match, or when input
  // ends during the leading-character skip.
  EOFLoop :
  for (;;)
  {   
   try   
   {     
      // BeginToken marks where the token's image and position start. If the stream is already
      // exhausted, the result is the kind 0 token with image "", carrying any pending special
      // tokens.
      curChar = input_stream.BeginToken();
   }     
   catch(java.io.IOException e)
   {        
      jjmatchedKind = 0;
      matchedToken = jjFillToken();
      matchedToken.specialToken = specialToken;
      return matchedToken;
   }

   try {
      // Characters up to 0x20 whose bit is set in the mask are consumed before matching, and each
      // BeginToken moves the token start past them. If input ends here, the loop starts over.
      while (curChar <= 0x20 && (0x100002600L & (1L << curChar)) != 0L)
         curChar = input_stream.BeginToken();
   }
   catch (IOException e) { continue EOFLoop; } // ignore
   // Reset to the sentinel so a failed match is detectable below.
   jjmatchedKind = 0x7fffffff;
   jjmatchedPos = 0;
   curPos = jjMoveStringLiteralDfa0_0();
   if (jjmatchedKind != 0x7fffffff)
   {
      // curPos counts characters read and jjmatchedPos is the last index of the match, so anything
      // read past it is pushed back. For ">x", two characters are read: no literal continues and
      // the state machine adds nothing, so kind 74 ends at index 0 and 2 - 0 - 1 = 1 character
      // returns to the stream.
      if (jjmatchedPos + 1 < curPos)
         input_stream.backup(curPos - jjmatchedPos - 1);
      if ((jjtoToken[jjmatchedKind >> 6] & (1L << (jjmatchedKind & 077))) != 0L)
      {
         matchedToken = jjFillToken();
         matchedToken.specialToken = specialToken;
         return matchedToken;
      }
      else if ((jjtoSpecial[jjmatchedKind >> 6] & (1L << (jjmatchedKind & 077))) != 0L)
      {
         // Special matches form a chain. The first becomes the head, and each later one points
         // back to the previous through specialToken and is linked forward through next.
         // specialToken always refers to the newest, which the returned token receives.
         matchedToken = jjFillToken();
         if (specialToken == null)
	       specialToken = matchedToken;
	     else
	     {
	        matchedToken.specialToken = specialToken;
	        specialToken = (specialToken.next = matchedToken);
	     }
	  }
      // Kinds that are neither tokens nor special fall through to here as well, and matching
      // restarts from the stream's current position.
      continue EOFLoop;
   }
   // Error path: no kind matched, so the position where reading stopped is reported.
   int error_line = input_stream.getEndLine();
   int error_column = input_stream.getEndColumn();
   String error_after = null;
   boolean EOFSeen = false;
   // Reads one character and pushes it back to learn whether input remains, without consuming
   // anything.
   try { input_stream.readChar(); input_stream.backup(1); }
   catch (java.io.IOException e1) {
      EOFSeen = true;
      error_after = curPos <= 1 ? "" : input_stream.GetImage();
      // At end of input the reported position moves past the last character: to column 0 of the
      // next line when that character was a line break, otherwise one column on.
      if (curChar == '\n' || curChar == '\r') {
         error_line++;
         error_column = 0;
      }
      else
         error_column++;
   }
   // With input remaining, one more character is pushed back before the image is taken.
   if (!EOFSeen) {
      input_stream.backup(1);
      error_after = curPos <= 1 ? "" : input_stream.GetImage();
   }
   // The error carries whether end of input was hit, the lexical state, the position, the text
   // read before the error (empty when at most one character was read) and the offending
   // character.
   throw new TokenMgrError(EOFSeen, curLexState, error_line, error_column, error_after, curChar, TokenMgrError.LEXICAL_ERROR);
  }
}

}
