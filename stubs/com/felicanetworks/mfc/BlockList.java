// Stand-in for the FeliCa SDK (com.felicanetworks.mfc, Osaifu-Keitai MFC library), which no registry serves.
package com.felicanetworks.mfc;

import java.util.ArrayList;

/** Blocks to read in one go. */
public class BlockList extends ArrayList<Block> {
}
