/*
 * Fills a page of fifteen level slots, 31 through 45, showing a revealed picture and a medal for
 * each slot the player has reached. The page is built from two arguments: num, the highest slot to
 * reveal, and medalla, one medal code per slot starting at slot 31. onCreateView inflates the
 * layout and walks a chain of nested checks, one per slot, so slot k is filled only when num is at
 * least k and every lower slot on the page has been filled first. Slots past num, and every slot
 * when num is 30 or less, keep whatever image the layout gives them.
 */
package com.solritra.mario.retosmentales.FragmentsMenuJuego;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.solritra.mario.retosmentales.R;

/**
 * num and medalla arrive through the constructor that takes them, which keeps them in the
 * arguments too, so that the system can recreate the page through the empty constructor.
 */
public class Fragment31_45 extends Fragment {

    /**
     * Root view of the page. It is set in onCreateView and returned from it, and every slot lookup
     * searches inside it.
     */
    View v;

    /**
     * Reused for each slot in turn: each block points it at that slot's button before setting the
     * picture, so after onCreateView it refers to the last slot filled.
     */
    ImageButton boton;
    /**
     * Reused the same way as boton, pointing at the medal image of the slot currently being
     * filled.
     */
    ImageView medal;

    /**
     * Drawable ids for the three medal levels: medal code 1 picks gold, 2 silver and 3 bronze.
     */
    int med_oro=R.drawable.medal_first_place_50;
    int med_plata=R.drawable.medal_second_place_50;
    int med_bronce=R.drawable.medal_third_place_50;

    /**
     * Replaced in onCreateView by the value read back from the arguments, so whatever the
     * constructor stored here is not what the page is drawn from.
     */
    int num;
    /**
     * One medal code per slot, index 0 for slot 31 up to index 14 for slot 45. It needs at least
     * num minus 30 entries (15 once num is 45 or more), because every revealed slot reads its own
     * entry.
     */
    int[] medalla;


    public Fragment31_45(int num, int[] medalla) {

        this.num=num;
        this.medalla=medalla;
        // The keys written here are the ones onCreateView reads back, so a change to one must be
        // made to both.
        Bundle datos = new Bundle();
        datos.putInt("num", num);
        datos.putIntArray("medalla", medalla);
        setArguments(datos);
    }

    /**
     * Leaves num and medalla unset. onCreateView relies on arguments holding "num" and "medalla",
     * which only the other constructor sets here.
     */
    public Fragment31_45() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container, because the host attaches the view returned
        // from this method.
        v = inflater.inflate(R.layout.fragment_fragment31_45, container, false);
        // Read from the arguments rather than the fields, so a page rebuilt through the empty
        // constructor still shows the same slots.
        num = getArguments().getInt("num");
        medalla = getArguments().getIntArray("medalla");

        // The threshold for slot k is num > k - 1, that is num >= k. For example, num 33 fills
        // slots 31, 32 and 33 from medalla[0] to medalla[2] and leaves slots 34 to 45 untouched.
        // With num 30 or less the whole chain is skipped and the layout is returned as inflated.
        if (num > 30) {

            // Swaps the slot's button picture for its revealed image, here idea31. Each later
            // block does the same with its own idea drawable.
            boton = v.findViewById(R.id.boton31);
            boton.setImageResource(R.drawable.idea31);

            medal = v.findViewById(R.id.medalla31);

            // Codes 1, 2 and 3 choose gold, silver and bronze. Any other code, such as 0, sets
            // nothing, so the medal view keeps its layout image.
            if (medalla[0] == 1) {
                medal.setImageResource(med_oro);
            } else {
                if (medalla[0] == 2) {
                    medal.setImageResource(med_plata);
                } else {
                    if (medalla[0] == 3) {
                        medal.setImageResource(med_bronce);
                    }
                }
            }

            // Slot 32 reads medalla[1]. Each nested level adds one to the slot number, to the num
            // threshold and to the array index.
            if (num > 31) {
                boton = v.findViewById(R.id.boton32);
                boton.setImageResource(R.drawable.idea32);

                medal = v.findViewById(R.id.medalla32);

                if (medalla[1] == 1) {
                    medal.setImageResource(med_oro);
                } else {
                    if (medalla[1] == 2) {
                        medal.setImageResource(med_plata);
                    } else {
                        if (medalla[1] == 3) {
                            medal.setImageResource(med_bronce);
                        }
                    }
                }

                // Reached only when num is at least 33, so slot 33 never appears without slots 31
                // and 32.
                if (num > 32) {
                    boton = v.findViewById(R.id.boton33);
                    boton.setImageResource(R.drawable.idea33);

                    medal = v.findViewById(R.id.medalla33);

                    if (medalla[2] == 1) {
                        medal.setImageResource(med_oro);
                    } else {
                        if (medalla[2] == 2) {
                            medal.setImageResource(med_plata);
                        } else {
                            if (medalla[2] == 3) {
                                medal.setImageResource(med_bronce);
                            }
                        }
                    }

                    // Slot 34 uses medalla[3]. With num exactly 34, this is the deepest block that
                    // runs.
                    if (num > 33) {
                        boton = v.findViewById(R.id.boton34);
                        boton.setImageResource(R.drawable.idea34);

                        medal = v.findViewById(R.id.medalla34);

                        if (medalla[3] == 1) {
                            medal.setImageResource(med_oro);
                        } else {
                            if (medalla[3] == 2) {
                                medal.setImageResource(med_plata);
                            } else {
                                if (medalla[3] == 3) {
                                    medal.setImageResource(med_bronce);
                                }
                            }
                        }

                        // Slot 35, the fifth on the page, reads medalla[4].
                        if (num > 34) {
                            boton = v.findViewById(R.id.boton35);
                            boton.setImageResource(R.drawable.idea35);

                            medal = v.findViewById(R.id.medalla35);

                            if (medalla[4] == 1) {
                                medal.setImageResource(med_oro);
                            } else {
                                if (medalla[4] == 2) {
                                    medal.setImageResource(med_plata);
                                } else {
                                    if (medalla[4] == 3) {
                                        medal.setImageResource(med_bronce);
                                    }
                                }
                            }

                            // Slot 36 reads medalla[5]. From num 36 on, the array must therefore
                            // hold at least six entries.
                            if (num > 35) {
                                boton = v.findViewById(R.id.boton36);
                                boton.setImageResource(R.drawable.idea36);

                                medal = v.findViewById(R.id.medalla36);

                                if (medalla[5] == 1) {
                                    medal.setImageResource(med_oro);
                                } else {
                                    if (medalla[5] == 2) {
                                        medal.setImageResource(med_plata);
                                    } else {
                                        if (medalla[5] == 3) {
                                            medal.setImageResource(med_bronce);
                                        }
                                    }
                                }

                                // Slot 37 reads medalla[6], and only after slots 31 to 36 have
                                // been set.
                                if (num > 36) {
                                    boton = v.findViewById(R.id.boton37);
                                    boton.setImageResource(R.drawable.idea37);

                                    medal = v.findViewById(R.id.medalla37);

                                    if (medalla[6] == 1) {
                                        medal.setImageResource(med_oro);
                                    } else {
                                        if (medalla[6] == 2) {
                                            medal.setImageResource(med_plata);
                                        } else {
                                            if (medalla[6] == 3) {
                                                medal.setImageResource(med_bronce);
                                            }
                                        }
                                    }

                                    // Slot 38 reads medalla[7].
                                    if (num > 37) {
                                        boton = v.findViewById(R.id.boton38);
                                        boton.setImageResource(R.drawable.idea38);

                                        medal = v.findViewById(R.id.medalla38);

                                        if (medalla[7] == 1) {
                                            medal.setImageResource(med_oro);
                                        } else {
                                            if (medalla[7] == 2) {
                                                medal.setImageResource(med_plata);
                                            } else {
                                                if (medalla[7] == 3) {
                                                    medal.setImageResource(med_bronce);
                                                }
                                            }
                                        }

                                        // Slot 39 reads medalla[8].
                                        if (num > 38) {
                                            boton = v.findViewById(R.id.boton39);
                                            boton.setImageResource(R.drawable.idea39);

                                            medal = v.findViewById(R.id.medalla39);

                                            if (medalla[8] == 1) {
                                                medal.setImageResource(med_oro);
                                            } else {
                                                if (medalla[8] == 2) {
                                                    medal.setImageResource(med_plata);
                                                } else {
                                                    if (medalla[8] == 3) {
                                                        medal.setImageResource(med_bronce);
                                                    }
                                                }
                                            }

                                            // Slot 40 reads medalla[9], the tenth code in the
                                            // array.
                                            if (num > 39) {
                                                boton = v.findViewById(R.id.boton40);
                                                boton.setImageResource(R.drawable.idea40);

                                                medal = v.findViewById(R.id.medalla40);

                                                if (medalla[9] == 1) {
                                                    medal.setImageResource(med_oro);
                                                } else {
                                                    if (medalla[9] == 2) {
                                                        medal.setImageResource(med_plata);
                                                    } else {
                                                        if (medalla[9] == 3) {
                                                            medal.setImageResource(med_bronce);
                                                        }
                                                    }
                                                }

                                                // Slot 41 reads medalla[10].
                                                if (num > 40) {
                                                    boton = v.findViewById(R.id.boton41);
                                                    boton.setImageResource(R.drawable.idea41);

                                                    medal = v.findViewById(R.id.medalla41);

                                                    if (medalla[10] == 1) {
                                                        medal.setImageResource(med_oro);
                                                    } else {
                                                        if (medalla[10] == 2) {
                                                            medal.setImageResource(med_plata);
                                                        } else {
                                                            if (medalla[10] == 3) {
                                                                medal.setImageResource(med_bronce);
                                                            }
                                                        }
                                                    }

                                                    // Slot 42 reads medalla[11].
                                                    if (num > 41) {
                                                        boton = v.findViewById(R.id.boton42);
                                                        boton.setImageResource(R.drawable.idea42);

                                                        medal = v.findViewById(R.id.medalla42);

                                                        if (medalla[11] == 1) {
                                                            medal.setImageResource(med_oro);
                                                        } else {
                                                            if (medalla[11] == 2) {
                                                                medal.setImageResource(med_plata);
                                                            } else {
                                                                if (medalla[11] == 3) {
                                                                    medal.setImageResource(med_bronce);
                                                                }
                                                            }
                                                        }

                                                        // Slot 43 reads medalla[12].
                                                        if (num > 42) {
                                                            boton = v.findViewById(R.id.boton43);
                                                            boton.setImageResource(R.drawable.idea43);

                                                            medal = v.findViewById(R.id.medalla43);

                                                            if (medalla[12] == 1) {
                                                                medal.setImageResource(med_oro);
                                                            } else {
                                                                if (medalla[12] == 2) {
                                                                    medal.setImageResource(med_plata);
                                                                } else {
                                                                    if (medalla[12] == 3) {
                                                                        medal.setImageResource(med_bronce);
                                                                    }
                                                                }
                                                            }

                                                            // Slot 44 reads medalla[13].
                                                            if (num > 43) {
                                                                boton = v.findViewById(R.id.boton44);
                                                                boton.setImageResource(R.drawable.idea44);

                                                                medal = v.findViewById(R.id.medalla44);

                                                                if (medalla[13] == 1) {
                                                                    medal.setImageResource(med_oro);
                                                                } else {
                                                                    if (medalla[13] == 2) {
                                                                        medal.setImageResource(med_plata);
                                                                    } else {
                                                                        if (medalla[13] == 3) {
                                                                            medal.setImageResource(med_bronce);
                                                                        }
                                                                    }
                                                                }

                                                                // Last slot of the page, reached by num 45 or more
                                                                // and reading medalla[14]. Values of num above 45
                                                                // fill nothing further.
                                                                if (num > 44) {
                                                                    boton = v.findViewById(R.id.boton45);
                                                                    boton.setImageResource(R.drawable.idea45);

                                                                    medal = v.findViewById(R.id.medalla45);

                                                                    if (medalla[14] == 1) {
                                                                        medal.setImageResource(med_oro);
                                                                    } else {
                                                                        if (medalla[14] == 2) {
                                                                            medal.setImageResource(med_plata);
                                                                        } else {
                                                                            if (medalla[14] == 3) {
                                                                                medal.setImageResource(med_bronce);
                                                                            }
                                                                        }
                                                                    }

                                                                }

                                                            }

                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        // Returns the same root view whether none or all fifteen slots were filled.
        return v;
    }
}
