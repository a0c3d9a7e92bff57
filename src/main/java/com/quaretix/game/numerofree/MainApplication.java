/*
 * Application object that builds the achievement rule set and per-mode statistics at start and
 * holds static state shared between screens: board data, the last results, the dictionary and the
 * promo data. isModeUnlocked decides from the achievement rules whether a bonus mode is open.
 * AdActivity reads the promo fields and ResultsActivity reads lastResults. onCreate ends by
 * handing a promo URL, handlers and a one-thread executor to a_2.a.
 */
package com.quaretix.game.numerofree;

import android.graphics.Bitmap;

import com.quaretix.game.numerofree.achievements.Achievements;
import com.quaretix.game.numerofree.gamemodes.ChainsActivity;
import com.quaretix.game.numerofree.gamemodes.InferEquationActivity;
import com.quaretix.game.numerofree.gamemodes.MemoryActivity;
import com.quaretix.game.numerofree.gamemodes.OperatorsActivity;
import com.quaretix.game.numerofree.gamemodes.SumsActivity;
import com.quaretix.game.numerofree.gamemodes.WordsActivity;
import com.quaretix.numberment.BonusType;
import com.quaretix.numberment.NumberApplication;
import com.quaretix.numberment.Token;
import com.quaretix.numberment.base.ScreenData;
import com.quaretix.numberment.engine.WordDictionary;
import com.quaretix.numberment.rules.Rule;
import com.quaretix.numberment.rules.RuleSet;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainApplication extends NumberApplication
{

  public static Token[][] boardCells;
  public static Set boardWords;

  public static ScreenData lastResults;
  public static Map boardComboMap;

  public static WordDictionary dictionary;

  public static boolean ready = false;


  // Promo Features
  public static String promoText = "";
  public static String promoLink = "";
  public static Bitmap promoImage = null;
  public static String promoImageUrl = "";


  /**
   * For a specific mode, returns true only when its rule exists and is not yet active; a missing
   * or active rule gives false. For BonusType.None it returns false if the Points2 rule is
   * missing, and otherwise true unless the Points2, Points3, Time and Time2 rules are all active.
   */
  public static boolean isModeUnlocked(BonusType mode)
  {
    // True if something is unlocked
    boolean res=true; // default is true
    RuleSet rules = MainApplication.getRuleSet();
    if(mode == BonusType.None)
    {
      /* Handle Mode Based Achievements */
      Rule points2Rule = rules.findRule(Achievements.modeIds[BonusType.Points2.ordinal()]);
      if(points2Rule == null)
        res=false;
      else if(points2Rule.isActive())
      {
        Rule points3Rule = rules.findRule(Achievements.modeIds[BonusType.Points3.ordinal()]);
        // Example: Points2 and Points3 active but Time inactive returns true at the Time check,
        // without looking at Time2.
        if(points3Rule.isActive())
        {
          Rule timeRule = rules.findRule(Achievements.modeIds[BonusType.Time.ordinal()]);
          if(timeRule.isActive())
          {
            Rule time2Rule = rules.findRule(Achievements.modeIds[BonusType.Time2.ordinal()]);
            if(time2Rule.isActive())
              res=false;
            else
              res=true;
          }
          else
            res=true;
        }
        else
          res=true;
      }
      else
        res=true;
    }
    else
    {
      // Rules are looked up by the id in Achievements.modeIds at the mode's ordinal, so that array
      // has to follow BonusType's declaration order.
      Rule rule = rules.findRule(Achievements.modeIds[mode.ordinal()]);
      if(rule == null)
      {
        res=false;
      }
      else if(rule != null && !rule.isActive())
      {
        res=true;
      }
      else
      {
        res=false;
      }
    }


    return res;
  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    ruleSet = new Achievements();
    // ruleSet is replaced and initialised first, since isModeUnlocked and the achievements screen
    // read it through getRuleSet().
    ruleSet.initRules();

    // Setup Cache
    statistics.initMode(InferEquationActivity.class.getSimpleName(), false);

    // Statistic keys are the activity's simple class name plus a difficulty or shape suffix where
    // the mode has one, for example MemoryActivity_easy.
    statistics.initMode(MemoryActivity.class.getSimpleName() + "_easy", false);
    statistics.initMode(MemoryActivity.class.getSimpleName() + "_medium", false);
    statistics.initMode(MemoryActivity.class.getSimpleName() + "_hard", false);
    
    statistics.initMode(OperatorsActivity.class.getSimpleName() + "_square", false);
    statistics.initMode(OperatorsActivity.class.getSimpleName() + "_diamond", false);
    statistics.initMode(SumsActivity.class.getSimpleName() + "_easy", false);
    statistics.initMode(SumsActivity.class.getSimpleName() + "_medium", false);
    statistics.initMode(SumsActivity.class.getSimpleName() + "_hard", false);
    statistics.initMode(WordsActivity.class.getSimpleName(), false);

    statistics.initMode(ChainsActivity.class.getSimpleName() + "_easy", false);
    statistics.initMode(ChainsActivity.class.getSimpleName() + "_medium", false);
    statistics.initMode(ChainsActivity.class.getSimpleName() + "_hard", false);

      dictionary = new WordDictionary();

    MainApplication.getStatistics().setGameId(1);

      // One worker thread, handed to the promo request below.
      ExecutorService service = Executors.newFixedThreadPool(1);

      // Download Promo Info
      try
      {
          // The query carries the screen_type integer resource and the display density as
          // concatenated text, so a density of 1.5 is sent as 1.5.
          String promoUrl = "http://promo-server.example/find/dev234/index.php?command=promo&screen=" + getResources().getInteger(R.integer.screen_type) + "&scale=" + getResources().getDisplayMetrics().density;
            URL promoInfoUrl = new URL(promoUrl);
              a.a.b.a.a_2.a(promoInfoUrl, new PromoXmlHandler(this), null,10000, false,  service, new PromoImageLoader(this), null);
      }
      catch (MalformedURLException e)
      {
          // Failures are only printed; onCreate carries on and the promo fields keep their empty
          // defaults.
          e.printStackTrace();
      }
      catch (Exception e)
      {
          e.printStackTrace();
      }

  }

}
