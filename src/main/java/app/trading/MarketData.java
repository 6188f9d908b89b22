/*
 * Holds market reference data in one lazily created shared instance: stock, name, broker, sector
 * and quote tables filled from split text records by the add methods, plus the login state, a
 * token and a few preferences. Most getters look a code up in stocks or quotes and fall back to a
 * fixed default when the entry or field is missing, because each lookup runs inside a try block
 * that swallows the exception. Several decoders read single characters at fixed positions of a
 * stock's raw code or sector code, so addStock must have run for a code before they return
 * anything but their default. The price helpers step and round prices on a tiered tick scale.
 */
package app.trading;

import android.content.res.Resources;

import com.lorlalor.skytrade.winvest.R;

import storage.PrefStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TreeMap;

public class MarketData {
	/**
	 * Created on the first getInstance call. The constructor is public, so other code can still
	 * make separate instances, and those share only the static login flag and token.
	 */
	public static MarketData instance = null;
		
	public static MarketData getInstance() {
		if(instance == null) {
			instance = new MarketData();
		}
		
		return instance;
	}
	
	/**
	 * True when the fifth character (index 4) of the stock's raw code is '3'. An unknown stock, a
	 * missing raw code or one shorter than five characters prints the stack trace and gives false.
	 */
	public boolean isMarginOrShort(String code) {
		boolean out = false;
		try {
			String rawCode = getRawCode(code);
			char marketCode = rawCode.charAt(4);
			if(marketCode == '3') {
				out = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
				
		return out;
	}

	/**
	 * Static, so every MarketData instance sees the same login flag and token, even though the
	 * accessors are instance methods.
	 */
	private static boolean loggedIn = false;
	private static String token = null;
			
    /**
     * Keyed by stock code through addStock; it is the only source for getRawCode, getSectorCode,
     * getStockName and getStockLastPrice.
     */
    public TreeMap<String, StockInfo> stocks = null;
    /**
     * Filled by addStockName with only a code and a name, and kept apart from stocks so bare name
     * records never replace full stock entries.
     */
    public TreeMap<String, StockInfo> stockNames = null;
    /**
     * brokers is keyed by code, and brokerList holds "code - name" display lines in arrival order.
     */
    public TreeMap<String, CodeEntry> brokers = null;
    public ArrayList<String> brokerList = null;
    /**
     * sectors is keyed by code, and sectorList holds "code - name" display lines in arrival order.
     */
    public TreeMap<String, TextPair> sectors = null;
    public ArrayList<String> sectorList = null;
    public ArrayList<String> messages = null;
    /**
     * addQuote puts the same ShapeParams object into both maps under params[0], so a field changed
     * through one map is seen through the other.
     */
    public TreeMap<String, ShapeParams> quotes = null;
    public TreeMap<String, ShapeParams> quotesByCode = null;    
    /**
     * Filled by addQuote: each quote type not seen before is appended to boardCodes, and its
     * display name from getAccountTypeName is appended to boardNames.
     */
    public ArrayList<String> boardCodes = null;
    public ArrayList<String> boardNames = null;
    
    private String defaultStockCode = "TLKM";
    /**
     * Placeholder text returned by getDefaultValue and replaced through setDefaultValue.
     */
    public String defaultValue = "---";
    
    private String userId = null;
    
    /**
     * Takes 35% off the price, truncates to int, then rounds down to the tick grid. For 1234: 1234
     * - 431.9 = 802.1, cast to 802, and roundToTick gives 800.
     */
    public double getLowerLimitPrice(double price) {
    	int t = (int)(price - (0.35 * price));
		try {
			t = (int)roundToTick(t);
		} catch (Exception e) {
			
		}
		
		return t;
    }
    
	/**
	 * Null for an unknown code, because the NullPointerException from the missing map entry is
	 * swallowed.
	 */
	public String getSectorCode(String code) {
		String out = null;
		try {
			out = stocks.get(code).sectorCode;
		} catch (Exception e) {
		}
		
		return out;
	}
    
    /**
     * The tier is chosen by the current price, so 199 steps to 200 but 200 steps to 202, and 2000
     * steps by 10 to 2010. Results below zero, which only negative input can produce, become 0.
     */
    public int nextTick(int price) {
    	price = price < 200 ? price + 1 : (price < 500 ? price + 2 : (price < 2000 ? price + 5 : (price < 5000 ? price + 10 : price + 25)));
    	price = price < 0 ? 0 : price;
    	
    	return price;
    }
    
    /**
     * Uses strict greater-than thresholds, so 5000 steps down by 10 to 4990 and 200 steps down by
     * 1 to 199. An input of 0 would go to -1 and is clamped to 0.
     */
    public int previousTick(int price) {
    	price = price > 5000 ? price - 25 : (price > 2000 ? price - 10 : (price > 500 ? price - 5 : (price > 200 ? price - 2 : price - 1)));
    	price = price < 0 ? 0 : price;
    	
    	return price;
    }
    
    /**
     * Allowed only when the third character of the stock's sector code is 'M' or 'S'. Unknown
     * stocks and sector codes shorter than three characters fall through to false.
     */
    public boolean checkStockPermission(String code) {
    	try {
    		String sectorCode = getSectorCode(code);
    		if(sectorCode.charAt(2) == 'M') {
        		return true;
        	} else if(sectorCode.charAt(2) == 'S') {
        		return true;
        	}
    	} catch (Exception e) {
    		
    	}
    	
    	return false;
    }
    
    /**
     * Adds 35%, truncates, then rounds down to the tick grid. For 3333: 3333 + 1166.55 = 4499.55,
     * cast to 4499, and the 10 tick gives 4490.
     */
    public double getUpperLimitPrice(double price) {
    	int t = (int)(price + (0.35 * price));
		try {
			t = (int)roundToTick(t);
		} catch (Exception e) {
			
		}
		
		return t;
    }
    
    public String serverHost = "203.0.113.10";
    
    /**
     * Allocates every table empty, so lookups on a fresh instance find nothing rather than failing
     * on a null map.
     */
    public MarketData() {
        super();
        stocks = new TreeMap<String, StockInfo>();
        stockNames = new TreeMap<String, StockInfo>();
        brokers = new TreeMap<String, CodeEntry>();
        brokerList = new ArrayList<String>();
        sectors = new TreeMap<String, TextPair>();
        sectorList = new ArrayList<String>();
        messages = new ArrayList<String>();
        quotes = new TreeMap<String, ShapeParams>();
        quotesByCode = new TreeMap<String, ShapeParams>();
        boardCodes = new ArrayList<String>();
        boardNames = new ArrayList<String>();
    }
    
    // Decodes the permission character at index + 5 of the raw code into sub-indexes
    public int[] getPermissionIndexes(String code, int index) {
    	// The first five characters of the raw code are skipped, so permission group 0 is read
    	// from character 5, group 1 from character 6, and so on.
    	index = index + 5;
    	try {
    		char rawCode = getRawCode(code).charAt(index);
            
            // Each character names a subset of sub-indexes 0-4: '1'-'5' give one, '6'-'F' give
            // pairs, 'G'-'R' give triples (skipping 'I' and 'O'), 'S'-'W' give four, and 'X' gives
            // all five. A '0', any other character, an unknown stock or a raw code that is too
            // short gives null.
            if(rawCode == '0') {
                //None
                return null;
            } else if(rawCode == '1') {
                //Index 0
                return new int[] {0};
            } else if(rawCode == '2') {
                //Index 1
                return new int[] {1};
            } else if(rawCode == '3') {
                //Index 2
                return new int[] {2};
            } else if(rawCode == '4') {
                //Index 3
                return new int[] {3};
            } else if(rawCode == '5') {
                //Index 4
                return new int[] {4};
            } else if(rawCode == '6') {
                //Index 0 & 1
                return new int[] {0, 1};
            } else if(rawCode == '7') {
                //Index 0 & 2
                return new int[] {0, 2};
            } else if(rawCode == '8') {
                //Index 0 & 3
                return new int[] {0, 3};
            } else if(rawCode == '9') {
                //Index 0 & 4
                return new int[] {0, 4};
            } else if(rawCode == 'A') {
                //Index 1 & 2
                return new int[] {1, 2};
            } else if(rawCode == 'B') {
                //Index 1 & 3
                return new int[] {1, 3};
            } else if(rawCode == 'C') {
                //Index 1 & 4
                return new int[] {1, 4};
            } else if(rawCode == 'D') {
                //Index 2 & 3
                return new int[] {2, 3};
            } else if(rawCode == 'E') {
                //Index 2 & 4
                return new int[] {2, 4};
            } else if(rawCode == 'F') {
                //Index 3 & 4
                return new int[] {3, 4};
            } else if(rawCode == 'G') {
                //Index 0 & 1 & 2
                return new int[] {0, 1, 2};
            } else if(rawCode == 'H') {
                //Index 0 & 1 & 3
                return new int[] {0, 1, 3};
            } else if(rawCode == 'J') {
                //Index 0 & 1 & 4
                return new int[] {0, 1, 4};
            } else if(rawCode == 'K') {
                //Index 0 & 2 & 3
                return new int[] {0, 2, 3};
            } else if(rawCode == 'L') {
                //Index 0 & 2 & 4
                return new int[] {0, 2, 4};
            } else if(rawCode == 'M') {
                //Index 0 & 3 & 4
                return new int[] {0, 3, 4};
            } else if(rawCode == 'N') {
                //Index 1 & 2 & 3
                return new int[] {1, 2, 3};
            } else if(rawCode == 'P') {
                //Index 1 & 2 & 4
                return new int[] {1, 2, 4};
            } else if(rawCode == 'Q') {
                //Index 1 & 3 & 4
                return new int[] {1, 3, 4};
            } else if(rawCode == 'R') {
                //Index 2 & 3 & 4
                return new int[] {2, 3, 4};
            } else if(rawCode == 'S') {
                //Index 0 & 1 & 2 & 3
                return new int[] {0, 1, 2, 3};
            } else if(rawCode == 'T') {
                //Index 0 & 1 & 2 & 4
                return new int[] {0, 1, 2, 4};
            } else if(rawCode == 'U') {
                //Index 0 & 1 & 3 & 4
                return new int[] {0, 1, 3, 4};
            } else if(rawCode == 'V') {
                //Index 0 & 2 & 3 & 4
                return new int[] {0, 2, 3, 4};
            } else if(rawCode == 'W') {
                //Index 1 & 2 & 3 & 4
                return new int[] {1, 2, 3, 4};
            } else if(rawCode == 'X') {
                //Index 0 & 1 & 2 & 3 & 4
                return new int[] {0, 1, 2, 3, 4};
            }
    	} catch (Exception e) {
    		
    	}
		
		return null;
    }
    
    /**
     * Finds the permission's position p in OrderSide.PERMISSIONS, reads the raw-code character for
     * group p / 5, and checks whether its subset holds p % 5. For p = 7: group 1 (character 6) and
     * sub-index 2, so a 'D' there ({2,3}) grants it. An unlisted permission leaves p at -1, giving
     * group 0 and sub-index -1, which no subset holds. A null subset throws inside the try and
     * also gives false.
     */
    public boolean checkPermission(String code, String permission) {
    	try {
    		int permIndex = -1;
    		for(int i = 0; i < OrderSide.PERMISSIONS.length; i ++) {
                if(OrderSide.PERMISSIONS[i].equals(permission)) {
                    permIndex = i;
                    break;
                }
            }
            
    		int index = permIndex / 5;
            int subIndex = permIndex % 5;
            
            int[] indexes = getPermissionIndexes(code, index);
            for(int i = 0; i < indexes.length; i ++) {
            	if(indexes[i] == subIndex) {
            		return true;
            	}
            }
            
            return false;
    	} catch (Exception e) {
    		
    	}
    	
    	return false;
    }
    
    /**
     * Reads the name from stocks, not stockNames, so a code known only through addStockName gives
     * null.
     */
    public String getStockName(String code) {
        String out = null;
        try {
            out = stocks.get(code).name;
        } catch (Exception e) {
            
        }
        
        return out;
    }
    
    /**
     * Maps a one-character account or board type to a display name. 'C' and any unlisted character
     * keep "Reguler". addQuote uses this to label new board types.
     */
    public String getAccountTypeName(char type) {
        String out = "Reguler";
        
        try {
            if(type == 'M') {
                out = "Margin";
            } else if(type == 'N') {
                out = "Net Limit";
            } else if(type == 'P') {
                out = "Plafon";
            } else if(type == 'C') {
                // 'C' keeps the default name
            } else if(type == '2') {
                out = "Reguler 2";
            } else if(type == '3') {
                out = "Reguler 3";
            } else if(type == '4') {
                out = "Reguler 4";
            } else if(type == 'I') {
                out = "Institution";
            }  else if(type == 'H') {
                out = "House Acc";
            }
        } catch (Exception e) {
            
        }
        
        return out;
    }
    
    /**
     * Reads quotes, not stocks; the result is 0 when the code has no quote.
     */
    public double getPreviousPrice(String code) {
        double out = 0;
        try {
            out = quotes.get(code).previousPrice;
        } catch (Exception e) {
            
        }
        
        return out;
    }
    
    public void setToken(String token) {
    	this.token = token;
    }
    
    public String getToken() {
    	return this.token;
    }
    
    /**
     * Kept in PrefStore under "aro_notification" rather than in a field; getAroNotification passes
     * "true" as the fallback value.
     */
    public void setAroNotification(String aroNotification) {
    	PrefStore.putString("aro_notification", aroNotification);
    }
    
    public String getAroNotification() {
    	return PrefStore.getString("aro_notification", "true");
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    public String getUserId() {
        return this.userId;
    }
    
    public String getQuoteName(String code) {
        String out = null;
        try {
            out = quotes.get(code).label;
        } catch (Exception e) {
            
        }
        
        return out;
    }
    
    /**
     * The quote getters share one rule: the starting default survives only when the quote itself
     * is missing, so a quote that exists with a null field returns null.
     */
    public String getQuoteSector(String code) {
        String out = "-";
        try {
            out = quotes.get(code).sector;
        } catch (Exception e) {
            
        }
        
        return out;
    }
    
    /**
     * Last price from quotes. getStockLastPrice reads the separate copy in stocks, which
     * updateStockPrices maintains.
     */
    public double getLastPrice(String code) {
        double out = 0.0;
        try {
            out = quotes.get(code).lastPrice;
        } catch (Exception e) {
            
        }
        
        return out;
    }
    
    /**
     * Defaults to "I" when the code has no quote.
     */
    public String getQuoteType(String code) {
        String out = "I";
        try {
            out = quotes.get(code).type;
        } catch (Exception e) {
            
        }
        
        return out;
    }
    
    public String getQuoteBoard(String code) {
        String out = "-";
        try {
            out = quotes.get(code).board;
        } catch (Exception e) {
            
        }
        
        return out;
    }
    
    public String getQuoteColumn20(String code) {
        String out = "-";
        try {
            out = quotes.get(code).column20;
        } catch (Exception e) {
            
        }
        
        return out;
    }

    /**
     * The account record's fields 15 and 16, "-" when the account has no quote.
     */
    public String getLastTransactionTime(String account) {
        String out = "-";
        try {
            out = quotes.get(account).column15;
        } catch (Exception e) {
        }
        return out;
    }

    public String getT2BuyPortfolio(String account) {
        String out = "-";
        try {
            out = quotes.get(account).column16;
        } catch (Exception e) {
        }
        return out;
    }

    /**
     * Board digit '3' (acceleration board) at index 7 of the sector code, where CodeMatcher
     * reads '1' for the main board and '2' for the development board. Unknown stocks give false.
     */
    public boolean isAccelerated(String code) {
        try {
            return getSectorCode(code).charAt(7) == '3';
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Writes both PrefStore and the field. The getter reloads from PrefStore on every call and
     * overwrites the field, so callers always see the stored preference.
     */
    public void setDefaultStockCode(String defaultCode) {
        PrefStore.putString("default_stock_code", defaultCode);
        this.defaultStockCode = defaultCode;
    }
    
    public String getDefaultStockCode() {
        defaultStockCode = PrefStore.getString("default_stock_code", "TLKM");
        return defaultStockCode;
    }
    
    /**
     * Reads the stocks entry that updateStockPrices writes; the result is 0.0 for unknown codes.
     */
    public double getStockLastPrice(String code) {
        double out = 0.0;
        try {
            out = stocks.get(code).lastPrice;
        } catch (Exception e) {
            
        }
        
        return out;
    }
    
    /**
     * Decodes character 14 of the raw code, the digits '1'-'9', into a short sector label. Any
     * other character, a short raw code or an unknown stock gives an empty string.
     */
    public String getSectorName(String code) {
        String out = "";
        try {
        	char sector = getRawCode(code).charAt(14);
            if(sector == '1') {
                out = "AGRI";
            } else if(sector == '2') {
                out = "MINING";
            } else if(sector == '3') {
                out = "BASIC-IND";
            } else if(sector == '4') {
                out = "MISC-IND";
            } else if(sector == '5') {
                out = "CONSUMER";
            } else if(sector == '6') {
                out = "PROPERTY";
            } else if(sector == '7') {
                out = "INFRASTRUC";
            } else if(sector == '8') {
                out = "FINANCE";
            } else if(sector == '9') {
                out = "TRADE";
            }
        } catch (Exception e) {
            
        }
        
        return out;
    }
    
    /**
     * Compares the full side strings "BUY" and "SELL"; any other or null side gets yellow. res
     * must be non-null, since the fallback call sits outside the try.
     */
    public int getTradeSideColor(Resources res, String side) {
    	try {
            if(side.equals("BUY")) {
                return res.getColor(R.color.buySide);
            } else if(side.equals("SELL")) {
                return res.getColor(R.color.sellSide);
            }
        } catch (Exception e) {
            
        }
        
        return res.getColor(R.color.yellow);
    }
        
    /**
     * Matches the exact three-character type codes; a null or unlisted type gives "Unknown".
     */
    public String getOrderTypeName(String type) {
        String out = "Unknown";
        
        try {
            if(type.equals("0RG")) {
                out = "Regular";
            } else if(type.equals("0TN")) {
                out = "Tunai";
            } else if(type.equals("0NG")) {
                out = "Nego";
            } else if(type.equals("0RF")) {
                out = "Future";
            } else if(type.equals("0RO")) {
                out = "Option";
            }
        } catch (Exception e) {
            
        }
        
        return out;
    }
    
	/**
	 * Unlisted status characters, such as '3' or '7', give "-".
	 */
	public String getOrderStatusName(char status) {
		String out = "-";
		try {
			if(status == '0') {
				out = "Open";
	    	} else if(status == '1') {
	    		out = "Partial";
	    	} else if(status == '2') {
	    		out = "Matched";
	    	} else if(status == '4') {
	    		out = "Canceled";
	    	} else if(status == '5') {
	    		out = "Amended";
	    	} else if(status == '6') {
	    		out = "Canceling";
	    	} else if(status == '8') {
	    		out = "Rejected";
	    	} else if(status == 'S') {
	    		out = "Received";
	    	} else if(status == 'R') {
	    		out = "Crossed";
	    	} else if(status == 'D') {
	    		out = "Confirmed";
	    	} else if(status == 'N') {
	    		out = "Approving";
	    	}
		} catch (Exception e) {
			
		}
		
		return out;
	}
	
	public String normalizeSide(String side) {
		try {
			if(side.equals("BUY")) {
				side = "BUY";
			} else if(side.equals("SELL")) {
				side = "SELL";
			}
		} catch (Exception e) {
			
		}
		
		return side;
	}
	
	/**
	 * Only 2, 3 and 9 have their own labels; 1 and every other value read as "Processing".
	 */
	public String getApprovalStatus(int status) {
		if(status == 1) {
			return "Processing";
		}
		
		try {
			if(status == 2) {
				return "Approved";
			} else if(status == 3) {
				return "Rejected";
			} else if(status == 9) {
				return "Canceled";
			} else {
				return "Processing";
			}
		} catch (Exception e) {
		}
		
		return "Processing";
	}
    
    /**
     * Uses character 3 of the stock's sector code, with digits '1'-'9' running from agri to trade
     * in the same order as getSectorName. The start value 'X' matches no branch, so unknown stocks
     * and short codes get the default foreground color.
     */
    public int getSectorColor(Resources res, String code) {
    	char sectorCode = 'X';
    	
    	try {
    		sectorCode = stocks.get(code).sectorCode.charAt(3);
    	} catch (Exception e) {
    		
    	}
    	
    	return res.getColor(sectorCode == '1' ? R.color.agriSector : (sectorCode == '2' ? R.color.miningSector : (sectorCode == '3' ? R.color.basicIndSector : (sectorCode == '4' ? R.color.miscIndSector : (sectorCode == '5' ? R.color.consumerSector : (sectorCode == '6' ? R.color.propertySector : (sectorCode == '7' ? R.color.infrastrucSector : (sectorCode == '8' ? R.color.financeSector : (sectorCode == '9' ? R.color.tradeSector : R.color.defaultForeground)))))))));
    }
    
    /**
     * Takes the 12 flag characters at positions 18-29 of the raw code and drops the '-' fillers,
     * so "--L-------X-" becomes "LX". A field of only fillers gives "". An unknown stock or a raw
     * code shorter than 30 characters gives null.
     */
    public String getCompactFlags(String code) {
    	String out = null;
    	try {
            String rawCode = getRawCode(code);
            out = rawCode.substring(18, 30).replaceAll("-", "");
            int sl = out.length();
            if(sl < 1) {
                return "";
            }
        } catch (Exception e) {
            return null;
        }
        
        return out;
    }
    
    /**
     * Compares against the OrderSide.BUY and OrderSide.SELL character constants; any other side
     * gets the otherSide color.
     */
    public int getSideColor(Resources res, char side) {
        try {
            if(side == OrderSide.BUY) {
                return res.getColor(R.color.buySide);
            } else if(side == OrderSide.SELL) {
                return res.getColor(R.color.sellSide);
            }
        } catch (Exception e) {
            
        }
        
        return res.getColor(R.color.otherSide);
    }
    
    public String getDefaultValue() {
        return this.defaultValue;
    }
    
    /**
     * Null when the stock is unknown or its record had no thirteenth field. The raw-code decoders
     * in this class rely on their own try blocks to absorb that null.
     */
    public String getRawCode(String code) {
        String out = null;
        
        try {
            out = stocks.get(code).rawCode;
        } catch (Exception e) {
            
        }
        
        return out;
    }
    
    // Builds the special notation text from the flags at positions 18-29 of the raw code
    public String getWarningDescription(String code) {        
        String warning;
        try {
            String rawCode = getRawCode(code);
            
            // First pass: a flag field of only '-' means there is no notation, and the method
            // returns null.
            boolean isValid = false;
            for(int i = 18; i <= 29; i ++) {
                if(rawCode.charAt(i) != '-') {
                    isValid = true;
                    break;
                }
            }
            
            if(!isValid) {
            	return null;
            }
            
            warning = "";
            int position = 18;
            
            // Second pass appends one sentence per recognised flag, in position order, each ending
            // in ", " except the 'X' text. Flags 'L' then 'X' give "Late submission of financial
            // report, Securities in Special Monitoring ". Unrecognised characters other than '-'
            // add nothing, so they can yield an empty string. A short or missing raw code returns
            // null.
            for(int i = position; i <= 29; i ++) {
                char ch = rawCode.charAt(i);
                if(ch == 'B') {
                    warning = warning + "Bankruptcy filing against the company, ";
                }
                if(ch == 'M') {
                    warning = warning + "Moratorioum of debt payment, ";
                }
                if(ch == 'E') {
                    warning = warning + "Latest financial report showing negative equity, ";
                }
                if(ch == 'A') {
                    warning = warning + "Adverse opinion of the financial report from Public Accountant, ";
                }
                if(ch == 'D') {
                    warning = warning + "Disclaimer opinion of the financial report from Public Accountant, ";
                }
                if(ch == 'L') {
                    warning = warning + "Late submission of financial report, ";
                }
                if(ch == 'S') {
                    warning = warning + "Latest financial report showing no sales, ";
                }
                if(ch == 'C') {
                    warning = warning + "Lawsuit against Listed Company, its subsidiary, and/or member of Board 1of Directors and Board of Commissioners of Listed Company which has Material impact, ";
                }
                if(ch == 'Q') {
                    warning = warning + "Restriction of business activity of Listed Company and/or its subsidiary by regulator, ";
                }
                if(ch == 'Y') {
                    warning = warning + "Listed Company has not held Annual General Meeting of Shareholders until 6 (six) months after the end of previous year, ";
                }
                if(ch == 'F') {
                    warning = warning + "Administrative sanction from OJK due to minor offense, ";
                }
                if(ch == 'G') {
                    warning = warning + "Administrative sanction from OJK due to moderate offense, ";
                }
                if(ch == 'V') {
                    warning = warning + "Administrative sanction from OJK due to serious offense, ";
                }
                if(ch == 'N') {
                    warning = warning + "Listed Company is an Issuer with Multiple Voting Shares Structure and listed on Main Board or Development Board, ";
                }
                if(ch == 'K') {
                    warning = warning + "Listed Company is an Issuer with Multiple Voting Shares Structure and listed on New Economy Board, ";
                }
                if(ch == 'I') {
                    warning = warning + "Listed Company is an Issuer without Multiple Voting Shares Structure and listed on New Economy Board, ";
                }
                if(ch == 'X') {
                    warning = warning + "Securities in Special Monitoring ";
                }
            }
        } catch (Exception e) {
            return null;
        }
        
        return warning;
    }
    
    /**
     * Codes 0-15 set a message, while 17, 21, 22 and 101 return their text at once. Any other
     * code, such as 16 or 20, keeps the invalid-order default.
     */
    public String getOrderResultMessage(int code) {
        String out = "Order Failed. Invalid Order.";
        
        try {
            if(code == 0) {
                out = "Order Sent.";
            } else if(code == 1) {
                out = "Order Rejected.";
            } else if(code == 2) {
                out = "Over Limit, Order Canceled.";
            } else if(code == 3) {
                out = "Short Sell, Order Canceled.";
            } else if(code == 4) {
                out = "Please Login Trading (Invalid PIN), Order Canceled.";
            } else if(code == 5) {
                out = "Non Marginable Stock, Order Canceled.";
            } else if(code == 6) {
                out = "Account Suspend, Order Canceled.";
            } else if(code == 7) {
                out = "No Account, Order Canceled.";
            } else if(code == 8) {
                out = "Invalid Volume, Order Canceled.";
            } else if(code == 9) {
                out = "Invalid Price, Order Canceled.";
            } else if(code == 10) {
                out = "Order Unavailable, Order Canceled.";
            } else if(code == 11) {
                out = "Need Confirmation Order.";
            } else if(code == 12) {
                out = "Invalid Stock, Order Canceled.";
            } else if(code == 13) {
                out = "Buy Suspended, Order Canceled.";
            } else if(code == 14) {
                out = "Sell Suspended, Order Canceled.";
            } else if(code == 15) {
                out = "Non Short Sell Stock, Order Canceled.";
            } else if(code == 17) {
            	return "[02043] Check one Open Buy/Sell Order With Same Price";
    		} else if(code == 21) {
            	return "[02044] Order is Over Maximum Volume per Order";
    		} else if(code == 22) {
            	return "[02045] Order is Over Maximum Value per Order";
            } else if(code == 101) {
                return "Please feel free to contact your sales/dealer or our customer support number at : 021-5550100 to key in your Buy Order";
            }
        } catch (Exception e) {
        }
        
        return out;
    }
    
    /**
     * Green when the price rose, red when it fell, yellow when equal. A NaN on either side fails
     * both comparisons and also gives yellow.
     */
    public int getPriceChangeColor(Resources res, double price, double prevPrice) {
        try {
            if(price > prevPrice) {
                return res.getColor(R.color.green);
            } else if(price < prevPrice) {
                return res.getColor(R.color.red);
            } else {
                return res.getColor(R.color.yellow);
            }
        } catch (Exception e) {
            
        }
        
        return res.getColor(R.color.yellow);
    }
    
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
        
    /**
     * Sets the static flag, so the login state is shared with every other instance.
     */
    public void setLoggedIn(boolean loggedIn) {
    	this.loggedIn = loggedIn;
    }
    
    public boolean isLoggedIn() {
    	return loggedIn;
    }
    
    public void addMessage(String message) {
        try {
            messages.add(message);
        } catch (Exception e) {
        }
    }
    
    /**
     * Expects [code, name]. A repeated code replaces the map entry but appends another display
     * line, so sectorList can hold duplicates. An array shorter than two throws before anything is
     * stored.
     */
    public void addSector(String[] params) {
        try {
            TextPair obj = new TextPair();
            obj.code = params[0];
            obj.name = params[1];
            
            sectors.put(params[0], obj);
            sectorList.add(params[0] + " - " + params[1]);
        } catch (Exception e) {
        }
    }
    
    /**
     * Same [code, name] shape as addSector, but stored only in stockNames.
     */
    public void addStockName(String[] params) {
        try {
            StockInfo obj = new StockInfo();
            obj.code = params[0];
            obj.name = params[1];
            
            stockNames.put(params[0], obj);
        } catch (Exception e) {
        }
    }
    
    /**
     * Only updates a stock already added by addStock. An unknown code hits null and is ignored,
     * and no entry is created.
     */
    public void updateStockPrices(String code, double price, double prevPrice) {
        try {
            StockInfo obj = stocks.get(code);
            obj.lastPrice = price;
            obj.previousPrice = prevPrice;
        } catch (Exception e) {
            
        }
    }
    
    /**
     * Fields 0, 1, 3 and 4 are required: if any is missing or a price fails to parse, the whole
     * record is dropped. alias is set to the code.
     */
    public void addQuote(String[] params) {
        try {
            ShapeParams obj = new ShapeParams();
            obj.code = params[0];
            obj.label = params[1];
            obj.alias = params[0];
            obj.lastPrice = Double.parseDouble(params[3]);
            obj.previousPrice = Double.parseDouble(params[4]);
            
            // The tail from field 5 on is optional. Parsing stops at the first missing or bad
            // field, the fields set before it are kept, and the quote is still stored.
            try {
                obj.type = params[5];
                obj.column6 = Double.parseDouble(params[6]);
                obj.column7 = Double.parseDouble(params[7]);
                obj.column8 = Double.parseDouble(params[8]);
                obj.sector = params[9];
                obj.column10 = Double.parseDouble(params[10]);
                obj.column11 = Double.parseDouble(params[11]);
                obj.column12 = Double.parseDouble(params[12]);
                obj.column13 = Integer.parseInt(params[13]);
                obj.column14 = Integer.parseInt(params[14]);
                
                // Board registration runs only after fields 5-14 have parsed, so a record that
                // ends early adds no board type. A new type "M" is added with the name "Margin".
                if(!boardCodes.contains(obj.type)) {
                    boardCodes.add(obj.type);
                    boardNames.add(getAccountTypeName(obj.type.charAt(0)));
                }
                
                obj.column15 = params[15];
                obj.column16 = params[16];
                obj.column17 = params[17];
                obj.column18 = params[18];
                obj.column19 = params[19];
                obj.column20 = params[20];
                obj.board = params[21];
            } catch (Exception ex) {
            }
            
            quotes.put(params[0], obj);
            quotesByCode.put(params[0], obj);
        } catch (Exception e) {
        }
    } 
    
    /**
     * Expects [code, name, flags], and only the first character of data[2] is kept as sellable. An
     * empty third field throws and nothing is stored. secType is stored as given.
     */
    public void addBroker(String[] data, int secType) {
        try {
            CodeEntry obj = new CodeEntry();
            obj.code = data[0];
            obj.name = data[1];
            char sellable = data[2].charAt(0);
            obj.sellable = sellable;
            obj.secType = secType;
            
            brokers.put(data[0], obj);
            brokerList.add(data[0] + " - " + data[1]);
        } catch (Exception e) {
        }
    }
    
    /**
     * Fields 0-11 are required, and the numeric ones must parse, or the whole record is dropped.
     */
    public void addStock(String[] params) {
        try {
            StockInfo obj = new StockInfo();
            obj.code = params[0];
            obj.name = params[1];
            obj.column2 = params[2];
            obj.column3 = params[3];
            obj.column4 = params[4];
            obj.column5 = Double.parseDouble(params[5]);
            obj.column6 = Double.parseDouble(params[6]);
            obj.column7 = Long.parseLong(params[7]);
            obj.column8 = Long.parseLong(params[8]);
            obj.column9 = Long.parseLong(params[9]);
            obj.sectorCode = params[10];
            obj.column11 = Double.parseDouble(params[11]);
			
			// The raw code in field 12 is optional. Without it rawCode stays unset, and every
			// raw-code decoder returns its fallback.
			try {
				obj.rawCode = params[12];
			} catch (Exception ex) {}
            
            stocks.put(params[0], obj);
        } catch (Exception e) {
            
        }
    }
    
    /**
     * Maps case-sensitive three-letter English abbreviations to unpadded month numbers "1"-"12".
     * Anything else returns null, and a null name also prints a stack trace.
     */
    public String monthToNumber(String monthName) {
        try {
            if(monthName.equals("Jan")) {
                return "1";
            } else if(monthName.equals("Feb")) {
                return "2";
            } else if(monthName.equals("Mar")) {
                return "3";
            } else if(monthName.equals("Apr")) {
                return "4";
            } else if(monthName.equals("May")) {
                return "5";
            } else if(monthName.equals("Jun")) {
                return "6";
            } else if(monthName.equals("Jul")) {
                return "7";
            } else if(monthName.equals("Aug")) {
                return "8";
            } else if(monthName.equals("Sep")) {
                return "9";
            } else if(monthName.equals("Oct")) {
                return "10";
            } else if(monthName.equals("Nov")) {
                return "11";
            } else if(monthName.equals("Dec")) {
                return "12";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        return null;
    }
    
    private SimpleDateFormat longDateFormat = new SimpleDateFormat("d MMM yyyy");
    private SimpleDateFormat shortDateFormat = new SimpleDateFormat("d MMM");
    /**
     * Reads "day/month/year" numbers and prints them as "d MMM", so the year is set but not shown.
     * The month is reduced by one because Calendar months start at 0. Any parse failure returns
     * the input unchanged.
     */
    public String formatDate(String time) {
        try {
            String[] data = time.split("/");
            int day = Integer.parseInt(data[0]);
            int month = Integer.parseInt(data[1]) - 1;
            int year = Integer.parseInt(data[2]);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.YEAR, year);
            
            return shortDateFormat.format(calendar.getTime());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        return time;
    }
    
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    
    /**
     * Writes each byte as two uppercase hex digits, high nibble first. Masking with 0xFF stops
     * negative bytes from sign-extending: byte -1 becomes 255, giving "FF".
     */
    public static String toHex(byte[] fp) {
        char[] output = new char[fp.length * 2];
        for(int i = 0; i < fp.length; i ++) {
            int bInt = fp[i] & 0xFF;
            output[i * 2] = HEX_DIGITS[bInt >>> 4];
            output[i * 2 + 1] = HEX_DIGITS[bInt & 0xF];
        }
        
        return new String(output);
    }
    
    /**
     * Rounds down to the tick multiple for the price's tier, and leaves prices of 200 or less as
     * they are. 5013 loses 5013 % 25 = 13 and becomes 5000, while 5000 itself falls in the 10
     * tier. Negative prices become 0.
     */
    public int roundToTick(int price) {
        try {
            int tick;
            if(price > 5000) {
                //tick size : 25
                tick = price % 25;
                price = price - tick;
            } else if(price > 2000) {
                //tick size : 10
                tick = price % 10;
                price = price - tick;
            } else if(price > 500) {
                //tick size : 5
                tick = price % 5;
                price = price - tick;
            } else if(price > 200) {
                //tick size : 2
                tick = price % 2;
                price = price - tick;
            }
            
            if(price < 0) {
                price = 0;
            }
        } catch (Exception e) {
        }
        
        return price;
    }
    
    public static boolean enabled;
}
